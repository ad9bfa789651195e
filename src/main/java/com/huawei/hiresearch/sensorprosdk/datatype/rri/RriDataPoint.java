/*
 * Holds one RRI value with its SQI value; RriDataArray keeps a list of these and reads both fields
 * to build its toString.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.rri;

/**
 * @ClassName RriDataPoint
 * 该类用于保存RRI值和对应的SQI值。
 */
public class RriDataPoint {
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
        // Unlike RRiHistoryInfo, no trailing newline is added.
        return "RRIDataPoint{" + "rriValue=" + rriValue + ", sqiValue=" + sqiValue + '}';
    }
}
