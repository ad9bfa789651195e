package com.huawei.hiresearch.sensorprosdk.provider.callback;

import com.huawei.hiresearch.sensorprosdk.datatype.ecg.ActiveAtrialEcgInfo;

/**
 * 实时监听接口
 *
 */
public interface SensorProRealtimeAtrialCallback<T> {
    /**
     * 响应码
     * @param code
     * @param data
     */
    void onResponse(int code, T data);

    /**
     * 心电数据
     * @param atrialEcgInfoList
     */
    void onDataChanged(ActiveAtrialEcgInfo atrialEcgInfoList);

    /**
     * 错误
     * @param errorCode
     */
    void onError(int errorCode);
}
