package stream;

import app.callback.SensorPlugin;
import channel.MethodResponder;

import com.alibaba.fastjson.JSON;
import com.huawei.hiresearch.sensorprosdk.datatype.device.SensorProDeviceInfo;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback;

import java.util.HashMap;

/**
 * SensorPlugin's direct-connect callback (kind 9: first the plugin, second the device info, third the
 * call's result). The same role stands in the multi-role app.events.StreamStep, whose other roles
 * keep it out of the build.
 */
public final class StreamStep implements SensorProCallback {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public StreamStep(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onResponse(int i, Object result) {
        SensorProDeviceInfo deviceInfo = (SensorProDeviceInfo) second;
        SensorPlugin plugin = (SensorPlugin) first;
        // The device info is stored on the plugin before the result is sent.
        plugin.deviceInfo = deviceInfo;
        HashMap map = new HashMap();
        // Only the response code is sent; result is ignored. For example, i = 0 yields {"code":0}.
        map.put("code", Integer.valueOf(i));
        plugin.resultSender.sendSuccess((MethodResponder) third, JSON.toJSONString(map));
    }
}
