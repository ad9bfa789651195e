/*
 * Holds one RRI batch as int arrays plus an integer time, and its toString flattens them into a
 * single comma-separated line.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.rri;

public class RRIData {
    private int[] rriMotionState;
    private int rriTime;
    private int[] rriValue;
    private int[] sqiValue;

    public int[] getRriMotionState() {
        return rriMotionState;
    }

    public int getRriTime() {
        return rriTime;
    }

    public int[] getRriValue() {
        return rriValue;
    }

    public int[] getSqiValue() {
        return sqiValue;
    }

    public void setRriMotionState(int[] rriMotionState) {
        this.rriMotionState = rriMotionState;
    }

    public void setRriTime(int rriTime) {
        this.rriTime = rriTime;
    }

    public void setRriValue(int[] rriValue) {
        this.rriValue = rriValue;
    }

    public void setSqiValue(int[] sqiValue) {
        this.sqiValue = sqiValue;
    }

    @Override
    public String toString() {

        // Fields are written in a fixed order: time, every motion state, the RRI count, every RRI
        // value, then every SQI value. Each value is followed by a comma, so the line always ends
        // in one.
        StringBuffer buffer = new StringBuffer();
        buffer.append(rriTime);
        buffer.append(",");

        if (rriMotionState != null) {
            for (int state : rriMotionState) {
                buffer.append(state);
                buffer.append(",");
            }
        }

        if (rriValue != null) {
            // Only the RRI values get a count prefix, and motion states do not. Example: time 5,
            // states [1,2], RRI [800,810] and SQI [90,95] give "5,1,2,2,800,810,90,95,".
            buffer.append(rriValue.length);
            buffer.append(",");
            for (int rriv : rriValue) {
                buffer.append(rriv);
                buffer.append(",");
            }

            // SQI values are printed only inside the RRI branch, so they are dropped whenever
            // rriValue is null.
            if (sqiValue != null) {
                for (int sqiv : sqiValue) {
                    buffer.append(sqiv);
                    buffer.append(",");
                }
            }
        }

        return buffer.toString();
    }
}
