package com.huawei.hiresearch.sensor.listener;

/**
 * Receives each real-time reading, or the error of the read.
 */
public interface RealTimeDataReadListener<T> extends RealTimeListener {
    void onDataChange(T data);

    void onError(int errorCode, String message);
}
