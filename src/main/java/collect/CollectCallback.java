package collect;

import app.callback.SensorPlugin;
import channel.MethodResponder;

import com.alibaba.fastjson.JSON;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback;

import java.util.HashMap;

/**
 * Reply of SensorPlugin's startCollectCustomData (kind 28): the SDK code and the returned bytes, as
 * JSON, to the call's result.
 */
public final class CollectCallback implements SensorProCallback<byte[]> {
    public final int kind;
    public final MethodResponder reply;
    public final SensorPlugin plugin;

    /** Stores its first two arguments in reverse, as the plugin's other reversed callbacks do. */
    public CollectCallback(SensorPlugin plugin, MethodResponder reply, int kind, boolean reversed) {
        this.kind = kind;
        this.plugin = plugin;
        this.reply = reply;
    }

    @Override
    public void onResponse(int code, byte[] data) {
        HashMap hashMap = new HashMap();
        hashMap.put("code", code);
        hashMap.put("data", data);
        this.plugin.resultSender.sendSuccess(this.reply, JSON.toJSONString(hashMap));
    }
}
