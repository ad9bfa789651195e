package com.huawei.hiresearch.sensorprosdk.provider.callback;

/**
 * 基础返回结果回调函数
 *
 */
public interface SensorProBaseResponseCallback {

    /**
     * 基础返回结果响应回调
     *
     * @param code 返回码
     * @param data 基础返回数据
     */
    void onResponse(int code, Object data);
}
