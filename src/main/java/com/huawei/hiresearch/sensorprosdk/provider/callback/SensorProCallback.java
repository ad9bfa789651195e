package com.huawei.hiresearch.sensorprosdk.provider.callback;

/**
 * sdk回调
 *
 */
public interface SensorProCallback<T> {

    /**
     * 响应码
     *
     * @param code 响应结果code
     * @param data 响应数据
     */
    void onResponse(int code, T data);
}
