/*
 * A mutable holder for one accelerometer sample: three integer axis values and a long timestamp.
 * All four start at 0, and the setters store what they get with no range checks.
 */
package com.huawei.hiresearch.sensorprosdk.parse.bean;

/**
 * A single accelerometer sample. When all three axes are 0, OriginalLineData.setAccData treats the
 * sample as absent.
 */
public class OriginalAccData {
    private int accX;

    private int accY;

    private int accZ;

    /**
     * The unit is not fixed by this class; the setter stores whatever value it receives.
     */
    private long timestamp;

    public int getAccX() {
        return accX;
    }

    public int getAccY() {
        return accY;
    }

    public int getAccZ() {
        return accZ;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAccX(int accX) {
        this.accX = accX;
    }

    public void setAccY(int accY) {
        this.accY = accY;
    }

    public void setAccZ(int accZ) {
        this.accZ = accZ;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
