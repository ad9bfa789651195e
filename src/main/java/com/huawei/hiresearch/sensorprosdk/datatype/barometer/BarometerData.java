/*
 * Holds one pressure reading with its timestamp and a calibration status. It is built either empty
 * and filled by setters, or in one step by the three-argument constructor, and toString prints all
 * three values.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.barometer;

public class BarometerData {
    private int calibratedStatus;
    private int curPressure;
    private long dataStamp;

    public BarometerData() {
    }

    public int getCalibratedStatus() {
        return this.calibratedStatus;
    }

    public int getCurPressure() {
        return this.curPressure;
    }

    public long getDataStamp() {
        return this.dataStamp;
    }

    public void setCalibratedStatus(int calibratedStatus) {
        this.calibratedStatus = calibratedStatus;
    }

    public void setCurPressure(int curPressure) {
        this.curPressure = curPressure;
    }

    public void setDataStamp(long dataStamp) {
        this.dataStamp = dataStamp;
    }

    public String toString() {
        // The text starts with BaroData rather than the class name, so searches through printed
        // output must use that prefix.
        StringBuilder builder = new StringBuilder("BaroData{dataStamp=");
        builder.append(this.dataStamp);
        builder.append(", curPressure=");
        builder.append(this.curPressure);
        builder.append(", calibratedStatus=");
        builder.append(this.calibratedStatus);
        builder.append('}');
        return builder.toString();
    }

    /**
     * Arguments run timestamp, pressure, status, the same order toString uses. For example, new
     * BarometerData(1000L, 101325, 1) prints BaroData{dataStamp=1000, curPressure=101325,
     * calibratedStatus=1}.
     */
    public BarometerData(long dataStamp, int curPressure, int calibratedStatus) {
        this.dataStamp = dataStamp;
        this.curPressure = curPressure;
        this.calibratedStatus = calibratedStatus;
    }
}
