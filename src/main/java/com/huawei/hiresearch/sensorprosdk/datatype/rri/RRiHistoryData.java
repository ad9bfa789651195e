/*
 * Holds one history record: a long time, an intensity, a reserved integer and two int arrays of
 * RRI and SQI values. The arrays are kept by reference, and nothing here checks that both have the
 * same length.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.rri;

/**
 * @ClassName RRiHistoryData
 * 该类用于保存RRI历史数据。
 */
public class RRiHistoryData {
    private int intensity;
    private int reserved;
    private int[] rriValueArray;
    private int[] sqiValueArray;
    private long time;

    public int getIntensity() {
        return intensity;
    }

    public int getReserved() {
        return reserved;
    }

    public int[] getRriValueArray() {
        return rriValueArray;
    }

    public int[] getSqiValueArray() {
        return sqiValueArray;
    }

    public long getTime() {
        return time;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public void setReserved(int reserved) {
        this.reserved = reserved;
    }

    public void setRriValueArray(int[] rriValueArray) {
        this.rriValueArray = rriValueArray;
    }

    public void setSqiValueArray(int[] sqiValueArray) {
        this.sqiValueArray = sqiValueArray;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Prints only time and intensity, quoting the time like a string; reserved and both arrays
        // are left out, so read those through their getters.
        return "RRiData{" + "\n" + "time='" + time + '\'' + "\n" + ", intensity=" + intensity + "\n" + "}";
    }
}
