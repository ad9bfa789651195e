/*
 * Lists accelerometer, gyroscope and magnetometer data kinds with integer codes 0 to 2.
 */
package com.huawei.hiresearch.sensorprosdk.jni;

public enum CPSensorDataType {
    CP_ACC(0),
    CP_GYRO(1),
    CP_MAG(2);

    private int value;

     CPSensorDataType(int value) {
        this.value= value;
    }
}
