package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.callback;

import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;

/**
 * 设备状态监听器的回调接口
 */
public interface IBTDeviceMonitorCallback {
    /**
     * 接收设备状态监听的结果
     *
     * @param deviceInfo 设备信息
     */
    void onDeviceConnectionStateChanged(DeviceInfo deviceInfo);
}
