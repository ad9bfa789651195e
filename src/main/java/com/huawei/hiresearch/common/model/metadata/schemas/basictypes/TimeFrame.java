package com.huawei.hiresearch.common.model.metadata.schemas.basictypes;

/**
 * The time of a measure: one instant (start and end equal) or an interval, in milliseconds.
 */
public class TimeFrame {
    private long startTime;

    private long endTime;

    public TimeFrame(long timestamp) {
        this(timestamp, timestamp);
    }

    public TimeFrame(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
