package com.huawei.hiresearch.sensorprosdk.datatype.fitness;

/**
 * Data type in SampleFrame, Duration data of the exercising motion record
 */
public class Duration {
    /**
     * Offset is in seconds from startTime, so the covered span ends at startTime + offset, for
     * example 1000 + 60 gives 1060.
     */
    private int offset;

    private long startTime;

    /**
     * Get offset in Duration, unit is second.
     *
     * @return second in Duration
     */
    public int getOffset() {
        return offset;
    }

    /**
     * Get startTime in Duration, unit is second
     *
     * @return startTime in Duration
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * Set offset in Duration, unit is second.
     *
     * @param offset second in Duration
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Set startTime in Duration, unit is second
     *
     * @param startTime startTime in Duration
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        // Prints startTime before offset, the reverse of the field order.
        return "Duration{" +
                "startTime=" + startTime +
                ", offset=" + offset +
                '}';
    }
}
