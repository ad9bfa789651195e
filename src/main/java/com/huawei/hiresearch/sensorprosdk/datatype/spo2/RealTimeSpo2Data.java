/*
 * Holds one real-time spo2 reading as a timestamp and a value, set through the constructor or the
 * setters.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.spo2;

public class RealTimeSpo2Data {

    private int timeStamp;

    private int spo2Value;

    public RealTimeSpo2Data(int timeStamp, int spo2Value) {
        this.timeStamp = timeStamp;
        this.spo2Value = spo2Value;
    }

    public int getSpo2Value() {
        return spo2Value;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setSpo2Value(int spo2Value) {
        this.spo2Value = spo2Value;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        // Prints the timestamp, then the value, e.g. 100,97.
        return timeStamp + "," + spo2Value;
    }
}
