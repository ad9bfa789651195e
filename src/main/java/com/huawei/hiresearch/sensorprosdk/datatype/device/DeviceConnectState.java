/*
 * Integer codes 0 through 7 for a device's connection state, as held in
 * SensorProDeviceInfo.deviceConnectState, whose default of 0 matches DEVICE_UNKNOWN.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.device;

/**
 * 连接状态
 */
public class DeviceConnectState {
    /**
     * These are plain int constants, so nothing limits a stored state to this set.
     */
    public static final int DEVICE_UNKNOWN = 0; //未知状态
    public static final int DEVICE_CONNECTING = 1; //连接中
    public static final int DEVICE_CONNECTED = 2; //已连接
    public static final int DEVICE_DISCONNECTED = 3; //已断开
    public static final int DEVICE_CONNECT_FAILED = 4; //连接失败
    public static final int DEVICE_UNAVAILABLE = 5; //状态不可用
    public static final int DEVICE_NOT_CONNECT_WEAR_APP = 6; //未连接穿戴应用
    public static final int DEVICE_SIMULTANEOUSLY = 7; //同时连接两个设备
}
