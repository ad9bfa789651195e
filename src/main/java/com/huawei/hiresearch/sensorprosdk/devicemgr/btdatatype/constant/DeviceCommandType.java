package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.constant;

/**
 * 指令类型
 */
public class DeviceCommandType {
    /**
     * 普通指令类型。
     */
    public static final int COMMAND_TYPE_NORMAL = 1;

    /**
     * OTA 业务指令类型。
     */
    public static final int COMMAND_TYPE_OTA_BUSINESS = 2;

    /**
     * OTA 文件数据传输指令类型。
     */
    public static final int COMMAND_TYPE_OTA_FILE_DATA = 3;
}
