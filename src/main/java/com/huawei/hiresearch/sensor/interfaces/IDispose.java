package com.huawei.hiresearch.sensor.interfaces;

/**
 * 数据接收的定义
 *
 */
public interface IDispose {

    /**
     * 数据接收.
     */
    void dispose();
}
