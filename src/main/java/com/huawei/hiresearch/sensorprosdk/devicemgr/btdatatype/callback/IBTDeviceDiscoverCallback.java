package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.callback;

import android.bluetooth.BluetoothDevice;

/**
 * 蓝牙设备发现回调接口
 */
public interface IBTDeviceDiscoverCallback {
    /**
     * 发送发现失败
     *
     * @param code 错误码
     * @param reason 错误原因
     */
    void onFailure(int code, String reason);

    /**
     * 发现设备
     *
     * @param device 蓝牙设备
     */
    void onDeviceDiscovered(BluetoothDevice device);

    /**
     * 设备发现结束
     */
    void onDeviceDiscoveryFinished();

    /**
     * 设备发现取消
     */
    void onDeviceDiscoveryCanceled();
}
