package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.callback;

/**
 * 蓝牙设备连接回调接口
 */
public interface IBTDeviceConnectCallback {
    /**
     * 接收回调结果。
     *
     * @param errorCode 错误码
     * @param message 结果描述
     */
    void onConnectAccess(int errorCode, String message);
}
