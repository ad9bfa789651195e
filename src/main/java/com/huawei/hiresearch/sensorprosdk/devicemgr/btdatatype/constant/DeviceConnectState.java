package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.constant;

/**
 * 设备连接状态
 */
public class DeviceConnectState {
    /**
     * 未知
     */
    public static final int DEVICE_UNKNOWN = 0;

    /**
     * 连接中
     */
    public static final int DEVICE_CONNECTING = 1;

    /**
     * 已连接
     */
    public static final int DEVICE_CONNECTED = 2;

    /**
     * 已断开
     */
    public static final int DEVICE_DISCONNECTED = 3;

    /**
     * 连接失败
     */
    public static final int DEVICE_CONNECT_FAILED = 4;

    /**
     * 连接不可用
     */
    public static final int DEVICE_UNAVAILABLE = 5;

    /**
     * 佩戴设备后台程序未连接
     */
    public static final int DEVICE_NOT_CONNECT_WEAR_APP = 6;

    /**
     * 同时连接
     */
    public static final int DEVICE_SIMULTANEOUSLY = 7;
}
