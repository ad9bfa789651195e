package com.huawei.hiresearch.sensorprosdk.provider.callback;

import com.huawei.hiresearch.sensorprosdk.datatype.device.SensorProDeviceInfo;

/**
 *
 * 设备状态监听回调
 */
public interface SensorProDeviceStateCallback {
    /**
     * 设备状态改变
     * @param code  设备状态
     * @param deviceInfo 设备信息
     */
    void onResponse(int code, SensorProDeviceInfo deviceInfo);
}
