package com.huawei.hiresearch.sensor.listener;

/**
 * Common type of the listeners a real-time read client holds.
 */
public interface RealTimeListener {
}
