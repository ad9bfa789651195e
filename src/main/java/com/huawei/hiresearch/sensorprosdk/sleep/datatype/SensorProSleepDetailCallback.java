package com.huawei.hiresearch.sensorprosdk.sleep.datatype;

/**
 * 睡眠详情数据回调接口
 */
public interface SensorProSleepDetailCallback<T> {
    /**
     * 睡眠详情获取回调函数
     *
     * @param error   状态码
     * @param message 返回的结果
     */
    void onResponse(int error, T message);

    /**
     * 进度回调函数
     *
     * @param currentProgress   当前进度
     * @param totalProgress     总进度
     */
    void onProgress(int currentProgress, int totalProgress);
}
