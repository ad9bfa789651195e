/*
 * Returns a file list from a file-transfer callback to one pending method reply, with the SDK
 * status as the integer code. Progress events produce no reply.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TransFileListDefaultCallback implements SensorProTransFileCallback {
    public final channel.MethodResponder reply;
    public final SensorPlugin plugin;

    public TransFileListDefaultCallback(SensorPlugin sensorPlugin, channel.MethodResponder replyHandle) {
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
        HashMap hashMap = new HashMap();
        hashMap.put("code", Integer.valueOf(i));
        // Null becomes an empty list, so for example status 0 with no files yields
        // {"code":0,"data":[]}.
        if (list == null) {
            list = new ArrayList();
        }
        hashMap.put("data", list);
        this.plugin.resultSender.sendSuccess(this.reply, JSON.toJSONString(hashMap));
    }
}
