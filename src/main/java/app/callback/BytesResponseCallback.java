/*
 * Turns a byte-array response from the sensor SDK into a JSON reply of the form {"code": i,
 * "data": bytes} and sends it through the plugin's resultSender to the stored method reply.
 */
package app.callback;

import com.alibaba.fastjson.JSON;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback;

import java.util.HashMap;

public final class BytesResponseCallback implements SensorProCallback {
    public final int kind;
    public final channel.MethodResponder reply;
    public final SensorPlugin plugin;

    public BytesResponseCallback(SensorPlugin sensorPlugin, channel.MethodResponder replyHandle, int i) {
        this.kind = i;
        this.plugin = sensorPlugin;
        this.reply = replyHandle;
    }

    @Override
    public final void onResponse(int i, Object obj) {
        // Both branches build the same map, so every kind value yields an identical reply. The SDK
        // status i becomes the integer code, and obj must be a byte[] or the cast throws.
        switch (this.kind) {
            case 0:
                byte[] bArr = (byte[]) obj;
                JSON.toJSONString(bArr);
                HashMap hashMap = new HashMap();
                hashMap.put("code", Integer.valueOf(i));
                hashMap.put("data", bArr);
                this.plugin.resultSender.sendSuccess(this.reply, JSON.toJSONString(hashMap));
                return;
            default:
                byte[] bArr2 = (byte[]) obj;
                JSON.toJSONString(bArr2);
                HashMap hashMap2 = new HashMap();
                hashMap2.put("code", Integer.valueOf(i));
                hashMap2.put("data", bArr2);
                this.plugin.resultSender.sendSuccess(this.reply, JSON.toJSONString(hashMap2));
                return;
        }
    }
}
