/*
 * Returns a file list to one pending method reply as {"code": 0, "data": list}. Unlike most list
 * callbacks here, it does not forward the SDK status i and does not replace a null list.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;

import java.util.HashMap;
import java.util.List;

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
        list.size();
        HashMap hashMap = new HashMap();
        // The code is fixed at 0, so a non-zero SDK status never reaches the caller through this
        // reply.
        hashMap.put("code", 0);
        hashMap.put("data", list);
        this.plugin.resultSender.sendSuccess(this.reply, JSON.toJSONString(hashMap));
    }
}
