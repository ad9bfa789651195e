/*
 * Holds one state interval record with a start time, an end time, an end type, an index and a
 * reserved int array. All of them are set and read through plain accessors that do no checks.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.sleep;

public class DsStateT {

    private int endTime;

    private int endType;

    private int index;

    private int[] reserved;

    private int startTime;

    public int getEndTime() {
        return endTime;
    }

    public int getEndType() {
        return endType;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Returns the stored array reference itself, so a caller's writes to it change this object.
     */
    public int[] getReserved() {
        return reserved;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setEndType(int endType) {
        this.endType = endType;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setReserved(int[] reserved) {
        this.reserved = reserved;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        // Prints only start, end and end type, e.g. 10,20,3; index and reserved are left out.
        return startTime + "," + endTime + "," + endType;
    }
}
