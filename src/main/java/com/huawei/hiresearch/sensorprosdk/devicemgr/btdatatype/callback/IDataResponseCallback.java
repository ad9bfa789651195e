package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.callback;

/**
 * 数据响应回调接口
 */
public interface IDataResponseCallback {
    /**
     * 接收数据。
     *
     * @param errorCode 错误码
     * @param data 数据
     */
    void onResponse(int errorCode, byte[] data);
}
