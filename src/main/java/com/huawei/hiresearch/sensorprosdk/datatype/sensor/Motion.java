/*
 * Pairs an AccData array and a GyroData array under one timestamp. Nothing ties the two array
 * lengths together, and with no toString, printing gives only the default class name and hash.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.sensor;

public class Motion {
    private AccData[] accValueArray;
    private GyroData[] gyroValueArray;
    private long timeStamp;

    public AccData[] getAccValueArray() {
        return accValueArray;
    }

    public GyroData[] getGyroValueArray() {
        return gyroValueArray;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setAccValueArray(AccData[] accValueArray) {
        this.accValueArray = accValueArray;
    }

    public void setGyroValueArray(GyroData[] gyroValueArray) {
        this.gyroValueArray = gyroValueArray;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

}
