package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.callback;

import android.bluetooth.BluetoothDevice;

/**
 * 接口来监听蓝牙设备的HFP状态变化。
 */
public interface IBTDeviceHFPStateCallback {
    /**
     * 当蓝牙设备HFP状态变为已连接时，此方法会被调用。
     *
     * @param device 蓝牙设备
     */
    void onBTDeviceHFPConnected(BluetoothDevice device);
}
