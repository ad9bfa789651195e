package app.callback;

import com.alibaba.fastjson.JSON;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;

import java.util.HashMap;
import java.util.List;

/**
 * Replies with code 0 and the list whatever the SDK code i says; a null list is answered with error
 * "-1" carrying the SDK code.
 */
public final class FileListSizeCallback implements SensorProTransFileCallback {
    public final SensorPlugin plugin;
    public final channel.MethodResponder reply;

    public FileListSizeCallback(SensorPlugin sensorPlugin, channel.MethodResponder replyHandle) {
        this.plugin = sensorPlugin;
        this.reply = replyHandle;
    }

    @Override
    public final void onProgress(SensorProTransFileCallback.Progress progress) {
        JSON.toJSONString(progress);
    }

    @Override
    public final void onResponse(int i, Object obj) {
        List list = (List) obj;
        // A null list (an SDK error, or no data) is answered with an error, so a reply is
        // always sent.
        if (list == null) {
            this.plugin.resultSender.sendError(this.reply, "-1", "file list is null", Integer.valueOf(i));
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("code", 0);
        hashMap.put("data", list);
        this.plugin.resultSender.sendSuccess(this.reply, JSON.toJSONString(hashMap));
    }
}
