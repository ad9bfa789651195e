/*
 * Holds the command IDs, enable and operation bytes that AtrialHeartService writes into device
 * commands, and the TLV tags that AtrialUnpackage matches in reported frames.
 */
package com.huawei.hiresearch.sensorprosdk.service.atrial;

public class AtrialHeartConstants {

    /**
     * 设置RRI自动采样的启用类型
     */
    public static final int RRISERVICE_RRI_ENABLE = 1;

    /**
     * 定义命令ID
     */
    public static final int COMMAND_RRISERVICE_AUTO_GET_RRI = 1;
    /**
     * Command IDs are also compared with byte 1 of each reply in AtrialHeartService.convert to
     * decide which replies get unpacked.
     */
    public static final int COMMAND_ATRIAL_AUTO_MEASURE = 2;
    public static final int COMMAND_ATRIAL_SINGLE_MEASURE = 3;
    public static final int COMMAND_CLEAR_ATRIAL_DATA = 4;

    /**
     * 上报相关
     */
    public static final byte ATRIAL_REPORT_SYS_TICK = 0x03;
    /**
     * Tags 0x03 to 0x05 are compared with each TLV tag after that tag is parsed from hexadecimal.
     */
    public static final byte ATRIAL_REPORT_ACC_DATA = 0x04;
    public static final byte ATRIAL_REPORT_PPG_DATA = 0x05;
    /**
     * Compared with byte 1 of unsolicited frames in dispatchPassiveData to claim atrial reports.
     */
    public static final int ATRIAL_ACTIVE_SINGLE_REPORT = 5;
    public static final int ATRIAL_SINGLE_MEASURE_ENABLE_TYPE = 1;
    /**
     * Also written as the first byte of the background switch status query.
     */
    public static final int ATRIAL_AUTO_MEASURE_ENABLE_TYPE = 1;

    /**
     * 查询后台房颤测量开关状态的命令ID
     */
    public static final int ATRIAL_HISTORY_SWITCH_STATUS = 0x06;

    /**
     * 运动状态上报值
     */
    public static final byte ATRIAL_MOTION_STATE = 0x06;

    /**
     * 关闭后台房颤测量的操作
     */
    public static final int SWITCH_ATRIAL_BACKGROUND_OFF = 2;
    /**
     * 打开后台房颤测量的操作
     */
    public static final int SWITCH_ATRIAL_BACKGROUND_ON = 1;

    /**
     * 清空房颤操作类型
     */
    public static final int CLEAR_ATRIAL_ENABLE_TYPE = 4;

    /**
     * 私有数据接口，定义operation type
     */
    public static final int OPERATION_TYPE_CLEAR_ATRIAL_DATA = 1;
}
