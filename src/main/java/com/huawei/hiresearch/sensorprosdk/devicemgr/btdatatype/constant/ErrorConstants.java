package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.constant;

/**
 * 错误码
 */
public class ErrorConstants {
    /**
     * 成功。
     */
    public static final int SUCCESS = 0;

    /**
     * 文件不存在
     */
    public static final int FILE_NOT_EXIST = 400;

    /**
     * 连接设备为空。
     */
    public static final int CONNECT_NULL_DEVICE = 2001;

    /**
     * 不支持的设备类型。
     */
    public static final int CONNECT_NOT_SUPPORT_DEVICE_TYPE = 2002;

    /**
     * 设备未被发现
     */
    public static final int CONNECT_NOT_DISCOVERED_DEVICE = 2003;

    /**
     * 设备未在连接范围内，请拿近点重试或者重启设备。
     */
    public static final int CONNECT_DEVICE_NOT_IN_DISTANCE = 2004;

    /**
     * 设备是否支持
     */
    public static final int CONNECT_DEVICE_IS_SUPPORT = 2000;

    /**
     * 设备发现正在运行
     */
    public static final int DISCOVER_DEVICE_RUNNING = 3001;
}
