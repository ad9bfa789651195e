package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.callback;

/**
 * 蓝牙打开、关闭回调
 */
public interface IBTSwitchStateCallback {
    /**
     * 回调结果
     *
     * @param errorCode 错误码
     */
    void onBTSwitchStateCallBack(int errorCode);
}
