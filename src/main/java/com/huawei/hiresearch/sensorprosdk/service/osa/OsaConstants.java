/*
 * Holds the OSA service ID and, for each of the two OSA commands, the command ID and the type
 * value that starts its payload.
 */
package com.huawei.hiresearch.sensorprosdk.service.osa;

/**
 * 命令ID常量
*/
public class OsaConstants {
    //服务ID——Osa
    public static final int SERVICE_ID_OSA = 0x2D;

    /**
     * 设置OSA开关
     */
    public static final int COMMAND_ID_OSA_OPEN_SWITCH = 0x01;
    public static final int OSA_OPEN_SWITCH_TYPE = 0x01;

    /**
     * 清除OSA数据
     */
    public static final int COMMAND_ID_OSA_CLEAR_DATA = 0x02;
    public static final int OSA_CLEAR_DATA_TYPE = 0x01;

}
