/*
 * Forwards a transferred file list to one pending method reply as {"code": i, "data": list}, with
 * the SDK status as the code. Progress events produce no reply.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;

import java.util.HashMap;
import java.util.List;

public final class TransFileListCallback implements SensorProTransFileCallback {
    public final SensorPlugin plugin;
    public final channel.MethodResponder reply;

    public TransFileListCallback(SensorPlugin sensorPlugin, channel.MethodResponder replyHandle) {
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
        // The list goes in as received. A null list becomes a null map value, which fastjson omits
        // by default, so the JSON can lack a data key.
        hashMap.put("data", list);
        this.plugin.resultSender.sendSuccess(this.reply, JSON.toJSONString(hashMap));
    }
}
