package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.constant;

/**
 * 蓝牙类型
 */
public class BTType {
    /** 未知类型 */
    public static final int BT_UNKNOWN = -1;

    /** 经典蓝牙 */
    public static final int BT_BR = 1;

    /** 低功耗蓝牙 */
    public static final int BT_BLE = 2;

    /** 双模蓝牙 */
    public static final int BT_DOUBLE = 3;
}
