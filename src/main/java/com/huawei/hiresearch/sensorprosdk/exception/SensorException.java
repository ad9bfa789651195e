/*
 * A checked exception holding only a message; appendBuffer throws it for data beyond the frame or
 * sink write failures.
 */
package com.huawei.hiresearch.sensorprosdk.exception;

/**
 * SDK 内部处理设备数据时的异常
 */
public class SensorException extends Exception {
    public SensorException(String message) {
        super(message);
    }
}
