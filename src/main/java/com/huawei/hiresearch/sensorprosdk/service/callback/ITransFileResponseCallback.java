package com.huawei.hiresearch.sensorprosdk.service.callback;

/**
 * 带进度的文件传输结果回调
 *
 * @param <T> 结果类型
 */
public interface ITransFileResponseCallback<T> {
    /**
     * 传输进度
     *
     * @param total 总量
     * @param current 当前量
     */
    void onProgress(int total, int current);

    /**
     * 传输结果
     *
     * @param errorCode 错误码
     * @param data 结果
     */
    void onResponse(int errorCode, T data);
}
