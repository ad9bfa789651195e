package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.callback;

/**
 * 接口来监听蓝牙设备的绑定状态变化。
 */
public interface IBTDeviceBondStateCallback {
    /**
     * 当蓝牙设备没有绑定关系时，此方法会被调用。
     *
     * @param address 设备地址
     */
    void onBTDeviceBondNone(String address);
}
