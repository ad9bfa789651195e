package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.callback;

import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;

/**
 * 设备回调
 */
public interface IBTDeviceStateCallback {
    /**
     * 设备指定回调的回调
     *
     * @param deviceInfo 设备信息
     * @param commandId 指令 ID
     * @param response 返回结果
     */
    void onAckReceived(DeviceInfo deviceInfo, int commandId, byte[] response);

    /**
     * 设备数据回调
     *
     * @param deviceInfo 设备信息
     * @param commandId  指令ID
     * @param response   回调数据
     */
    void onDataReceived(DeviceInfo deviceInfo, int commandId, byte[] response);

    /**
     * 设备状态回调
     *
     * @param deviceInfo 设备信息
     * @param connectState 连接状态
     */
    void onDeviceConnectionStateChanged(DeviceInfo deviceInfo, int connectState);
}
