package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.callback;

import android.bluetooth.BluetoothDevice;

/**
 * 配对回调
 */
public interface IBTDevicePairCallback {
    /**
     * 蓝牙配对状态回调
     *
     * @param state 配对状态
     */
    void onDevicePairing(int state);

    /**
     * 已配对设备
     *
     * @param device 蓝牙设备
     */
    void onDevicePaired(BluetoothDevice device);

    /**
     * 未配对设备
     *
     * @param device 蓝牙设备
     */
    void onDevicePairNone(BluetoothDevice device);
}
