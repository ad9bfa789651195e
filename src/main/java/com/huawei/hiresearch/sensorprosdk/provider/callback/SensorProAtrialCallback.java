package com.huawei.hiresearch.sensorprosdk.provider.callback;

import java.util.List;

/**
 * 回调结果
 *
 */
public interface SensorProAtrialCallback<T, K> {
    /**
     * 响应码
     * @param errCode
     * @param data
     * @param ecgList
     */
    void onResponse(int errCode, T data, List<K> ecgList);

    /**
     * 任务进度
     * @param errCode
     * @param current
     * @param total
     */
    void onProgress(int errCode, int current, SensorProTransFileCallback.Progress total);
}
