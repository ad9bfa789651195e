package com.huawei.hiresearch.sensorprosdk.provider.callback;

import android.bluetooth.BluetoothDevice;

/**
 * 设备扫描回调
 *
 */
public interface SensorProDeviceDiscoverCallback {
    /**
     * 失败
     *
     * @param code
     */
    void onFailure(int code);

    /**
     * 扫描取消
     */
    void onDeviceDiscoveryCanceled();

    /**
     * 扫描结束
     */
    void onDeviceDiscoveryFinished();

    /**
     * 扫描结果
     *
     * @param deviceInfo
     */
    void onDeviceDiscovered(BluetoothDevice deviceInfo);
}
