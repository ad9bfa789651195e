/*
 * Sends an RRI list from a file-transfer callback to one pending method reply as {"code": i,
 * "data": list}, with a null list sent as an empty one. Progress events produce no reply.
 */
package app.callback;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProTransFileCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RriListCallback implements SensorProTransFileCallback {
    public final channel.MethodResponder reply;
    public final SensorPlugin plugin;

    public RriListCallback(SensorPlugin sensorPlugin, channel.MethodResponder replyHandle) {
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
        channel.MethodResponder replyHandle = this.reply;
        SensorPlugin sensorPlugin = this.plugin;
        try {
            // Substituting an empty list means the caller receives "data":[] when the SDK delivers
            // nothing.
            if (list == null) {
                list = new ArrayList();
            }
            hashMap.put("data", list);
            sensorPlugin.resultSender.sendSuccess(replyHandle, JSON.toJSONString(hashMap));
        } catch (Exception e) {
            Log.e("HW-SDK", "发送RRI数据失败", e);
            hashMap.put("data", null);
            sensorPlugin.resultSender.sendSuccess(replyHandle, JSON.toJSONString(hashMap));
        }
    }
}
