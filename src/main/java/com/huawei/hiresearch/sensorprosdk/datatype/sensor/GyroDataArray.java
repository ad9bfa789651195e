/*
 * Holds one timestamped batch of GyroData samples, with a validSize count that is stored
 * separately from the array length.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.sensor;

import java.util.Arrays;

public class GyroDataArray {
    private GyroData[] gyroValueArray;
    private long timeStamp;
    private int validSize;

    public GyroData[] getGyroValueArray() {
        return gyroValueArray;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getValidSize() {
        return validSize;
    }

    public void setGyroValueArray(GyroData[] gyroValueArray) {
        this.gyroValueArray = gyroValueArray;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setValidSize(int validSize) {
        this.validSize = validSize;
    }

    @Override
    public String toString() {
        // GyroData defines no toString, so each element prints as its class name and hash rather
        // than its axis values.
        return "GyroDataArray{" +
                "validSize=" + validSize +
                ", timeStamp=" + timeStamp +
                ", gyroValueArray=" + Arrays.toString(gyroValueArray) +
                '}';
    }
}
