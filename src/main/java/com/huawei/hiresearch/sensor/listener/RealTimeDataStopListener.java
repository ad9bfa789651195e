package com.huawei.hiresearch.sensor.listener;

/**
 * Receives the result of stopping a real-time read.
 */
public interface RealTimeDataStopListener extends RealTimeListener {
    void onSuccess();

    void onError(int errorCode, String message);
}
