package com.huawei.hiresearch.sensorprosdk.provider.callback;

import java.util.List;

/**
 * 分析结果回调
 *
 */
public interface SensorProAtrialResultCallback<T> {

    /**
     * 响应码
     * @param errCode
     * @param data
     */
    void onResponse(int errCode, List<T> data);

    /**
     * 任务进度
     * @param errCode
     * @param current
     * @param total
     */
    void onProgress(int errCode, int current, SensorProTransFileCallback.Progress total);
}
