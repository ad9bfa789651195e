package com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.callback;

/**
 * 解析回调
 */
public interface IBTDeviceParseDataCallback<T> {
    /**
     * 成功回调
     *
     * @param result 解析结果
     */
    void onResponse(T result);

    /**
     * 失败回调
     *
     * @param code 错误码
     * @param message 错误原因
     */
    void onFailure(int code, String message);
}
