/*
 * Forwards sensor device state changes as a stream of events rather than one-shot replies. Each
 * SDK notification records the latest device info on the plugin and pushes {"code", "data"} to the
 * stored event sink.
 */
package app.callback;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.huawei.hiresearch.sensorprosdk.datatype.device.SensorProDeviceInfo;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProDeviceStateCallback;

import java.util.HashMap;

public final class DeviceStateCallback implements SensorProDeviceStateCallback {
    public final SensorPlugin plugin;
    public final channel.EventSink deviceReply;

    public DeviceStateCallback(SensorPlugin sensorPlugin, channel.EventSink deviceReply) {
        this.plugin = sensorPlugin;
        this.deviceReply = deviceReply;
    }

    @Override
    public final void onResponse(int i, SensorProDeviceInfo sensorProDeviceInfo) {
        SensorPlugin sensorPlugin = this.plugin;
        JSON.toJSONString(sensorProDeviceInfo);
        try {
            // Assigning deviceInfo is the first step, so the newest state is recorded even if the
            // send below fails. Send errors are logged, not thrown back into the SDK.
            sensorPlugin.deviceInfo = sensorProDeviceInfo;
            HashMap hashMap = new HashMap();
            // The code is a string here: status 0 serializes as "0", not the integer 0 used by the
            // reply callbacks.
            hashMap.put("code", String.valueOf(i));
            hashMap.put("data", sensorProDeviceInfo);
            sensorPlugin.resultSender.sendEvent(this.deviceReply, JSON.toJSONString(hashMap));
        } catch (Exception e) {
            Log.e("HW-SDK", "设备状态发生变化发送失败", e);
        }
    }
}
