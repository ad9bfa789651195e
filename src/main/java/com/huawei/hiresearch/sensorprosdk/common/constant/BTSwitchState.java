package com.huawei.hiresearch.sensorprosdk.common.constant;

/**
 * BT Switch State
 *
 */
public class BTSwitchState {
    /**
     * 蓝牙开关未知
     */
    public static final int BT_STATE_UNKNOWN = 0;
    /**
     * 蓝牙开关关闭
     */
    public static final int BT_STATE_OFF = 1;
    /**
     * 蓝牙开关关闭中
     */
    public static final int BT_STATE_TURNING_OFF = 2;
    /**
     * 蓝牙开关开启
     */
    public static final int BT_STATE_ON = 3;
    /**
     * 蓝牙开关开启中
     */
    public static final int BT_STATE_TURNING_ON = 4;
}
