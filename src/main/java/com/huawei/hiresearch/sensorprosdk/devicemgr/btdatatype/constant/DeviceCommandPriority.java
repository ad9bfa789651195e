package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.constant;

/**
 * 指令优先级
 */
public class DeviceCommandPriority {
    /**
     * 普通。
     */
    public static final int COMMAND_PRIORITY_NORMAL = 1;

    /**
     * 紧急。
     */
    public static final int COMMAND_PRIORITY_URGENT = 2;
}
