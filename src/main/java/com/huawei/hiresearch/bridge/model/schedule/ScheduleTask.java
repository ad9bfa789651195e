package com.huawei.hiresearch.bridge.model.schedule;

/**
 * A task with its time window (start to end, epoch milliseconds) and the interval it repeats at.
 */
public class ScheduleTask extends Task {
    /**
     * 开始时间
     */
    public long startTime;

    /**
     * 结束时间
     */
    public long endTime;

    /**
     * 循环间隔，0 表示不循环
     */
    public long interval;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getInterval() {
        return interval;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
