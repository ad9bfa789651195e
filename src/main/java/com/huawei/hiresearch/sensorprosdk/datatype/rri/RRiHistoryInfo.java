/*
 * Holds one RRI value with its SQI value as plain integers, both zero until set.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.rri;

/**
 * @ClassName RRiHistoryInfo
 * 该类用于保存RRI数据和对应的SQI数据。
 */
public class RRiHistoryInfo {
    private int rriValue;
    private int sqiValue;

    public int getRriValue() {
        return rriValue;
    }

    public int getSqiValue() {
        return sqiValue;
    }

    public void setRriValue(int rriValue) {
        this.rriValue = rriValue;
    }

    public void setSqiValue(int sqiValue) {
        this.sqiValue = sqiValue;
    }

    @Override
    public String toString() {
        // Ends with a newline, so a printed list of these shows one pair per line.
        return "{" + "rriValue=" + rriValue + ", sqiValue=" + sqiValue + '}' + "\n";
    }
}
