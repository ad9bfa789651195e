/*
 * Holds one error record from the sleep algorithm, an integer code plus the start and end
 * timestamps it covers, filled in by ParseObjectUtils from each object of the errCodeArr JSON
 * array.
 */
package com.huawei.hiresearch.sensorprosdk.sleep.datatype.detailsleep;

public class AlgErrorCode {
    private int errCode;
    private long startTime;
    private long endTime;

    public AlgErrorCode() {
    }

    public long getEndTime() {
        return endTime;
    }

    public int getErrCode() {
        return errCode;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Prints all three fields for log output.
     */
    @Override
    public String toString() {
        return "AlgErrorCode{"
                + "errCode=" + errCode
                + ", startTime=" + startTime
                + ", endTime=" + endTime
                + '}';
    }
}
