package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.constant;

/**
 * 设备活跃度状态
 */
public class DeviceActiveState {
    /**
     * 设备不活跃
     */
    public static final int DEVICE_ACTIVE_DISABLE = 0;

    /**
     * 设备活跃
     */
    public static final int DEVICE_ACTIVE_ENABLE = 1;
}
