/*
 * Holds a battery value, a reserve int and a timestamp, set and read only through plain accessors;
 * every field is 0 until set.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.battery;

public class BatteryInfo {
    private int battery;
    private int reserve;
    private long timeStamp;

    public int getBattery() {
        return this.battery;
    }

    public int getReserve() {
        return this.reserve;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setReserve(int reserve) {
        this.reserve = reserve;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
