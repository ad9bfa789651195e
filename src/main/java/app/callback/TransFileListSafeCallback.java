/*
 * Passes a file-transfer list to one pending method reply as {"code": i, "data": list} via the
 * plugin's resultSender. Progress events produce no reply.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TransFileListSafeCallback implements SensorProTransFileCallback {
    public final channel.MethodResponder reply;
    public final SensorPlugin plugin;

    public TransFileListSafeCallback(SensorPlugin sensorPlugin, channel.MethodResponder replyHandle) {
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
        // When the SDK supplies null, an empty list is sent instead, so the caller can always read
        // data as an array.
        if (list == null) {
            list = new ArrayList();
        }
        hashMap.put("data", list);
        this.plugin.resultSender.sendSuccess(this.reply, JSON.toJSONString(hashMap));
    }
}
