package com.huawei.hiresearch.sensorprosdk.sleep.datatype.detailsleep;

/**
 * One entry of the "statusInMinuteArr" array: a time span and its sleep status, one character per
 * minute from startTime on.
 */
public class SleepAlgSampleData {
    private long startTime;

    private long endTime;

    private String status;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
