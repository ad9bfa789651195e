package com.huawei.hiresearch.sensorprosdk.service.heartrate;

/**
 * Command IDs and TLV tags for the heart rate service. Tag values repeat across payloads; for
 * example RRI_TIME and RRI_HEART_RATE_INFO_TIME are both 1, and RRI_VALUE and
 * RRI_HEART_RATE_INFO_INTERVAL are both 4. They are declared as byte so they can serve as switch
 * case labels when matching the command byte.
 */
public class HeartRateConstants {

    /**
     * 心率状态命令ID
     */
    public static final byte COMMAND_ID_SET_HEART_RATE_STATUS = 1;

    /**
     * 心率信息通知命令
     */
    public static final byte COMMAND_ID_NOTIFICATION_HEART_RATE_INFO = 3;

    /**
     * RRi心率信息通知命令
     */
    public static final byte COMMAND_ID_NOTIFICATION_RRI_HEART_RATE_INFO = 4;

    /**
     * RRi实时数据通知命令
     */
    public static final byte COMMAND_ID_NOTIFICATION_RRI_INFO = 5;

    /**
     * 心率上报开关
     */
    public static final byte SET_HEART_RATE_OPERATE_TYPE = 1;

    /**
     * 心率信息类型——具体心率信息
     */
    public static final byte HEART_RATE_INFO_TYPE_HR_INFO = 3;

    /**
     * 心率信息类型——时间戳信息
     */
    public static final byte HEART_RATE_INFO_TYPE_TIME_INFO = 4;

    /**
     * RRi 心率 实时数据时间戳信息
     */
    public static final byte RRI_HEART_RATE_INFO_TIME = 1;

    /**
     * RRi 心率 实时数据强度
     */
    public static final byte RRI_INTENSITY = 6;
    /**
     * RRi 心率 实时数据时间戳
     */
    public static final byte RRI_TIME = 1;

    /**
     * RRi 心率 实时数据列表
     */
    public static final byte RRI_RRILIST = 2;

    /**
     * RRi 心率 实时数据列表— rri结构
     */
    public static final byte RRI_STRUCT = 3;

    /**
     * RRi 心率 实时数据列表— rri数值信息
     */
    public static final byte RRI_VALUE = 4;

    /**
     * RRi 心率 实时数据列表— 信号质量
     */
    public static final byte RRI_SQI = 5;

    /**
     * RRi 心率 实时数据— 加速度状态
     */
    public static final byte RRI_ACC_STATE = 7;

    /**
     * RRi 心率 实时数据— 运动状态
     */
    public static final byte RRI_MOTION_STATE = 8;

    /**
     * RRi心率信息——心率间期
     */
    public static final byte RRI_HEART_RATE_INFO_INTERVAL = 4;

    /**
     * RRi心率信息——信号质量
     */
    public static final byte RRI_HEART_RATE_INFO_QUALITY = 5;


    /**
     * RRi心率信息——强度
     */
    public static final byte RRI_HEART_RATE_INFO_INTENSITY = 6;

}
