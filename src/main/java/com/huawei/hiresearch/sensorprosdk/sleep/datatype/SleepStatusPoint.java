package com.huawei.hiresearch.sensorprosdk.sleep.datatype;

/**
 * The sleep status of one minute, starting at time (milliseconds).
 */
public class SleepStatusPoint {
    private final long time;

    private final int status;

    public SleepStatusPoint(long time, int status) {
        this.time = time;
        this.status = status;
    }

    public long getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }
}
