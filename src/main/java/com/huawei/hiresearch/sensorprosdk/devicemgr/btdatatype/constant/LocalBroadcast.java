package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.constant;

/**
 * 本地广播
 */
public class LocalBroadcast {

    /**
     * 连接状态改变的广播。
     */
    public static final String ACTION_CONNECTION_STATE_CHANGED =
            "com.huawei.hiresearch.sensorprosdk" + ".action.CONNECTION_STATE_CHANGED";
}
