package com.huawei.hiresearch.sensorprosdk.service.callback;

/**
 * 服务内部的响应回调
 *
 * @param <T> 响应数据类型
 */
public interface IBaseResponseCallback<T> {
    /**
     * 响应
     *
     * @param errorCode 错误码
     * @param data 响应数据
     */
    void onResponse(int errorCode, T data);
}
