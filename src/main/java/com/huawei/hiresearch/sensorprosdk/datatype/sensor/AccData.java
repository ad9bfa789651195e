package com.huawei.hiresearch.sensorprosdk.datatype.sensor;

/**
 * Three integer axes of one accelerometer sample, raw signed 16-bit counts.
 */
public class AccData {
    private int accX;

    private int accY;

    private int accZ;

    public int getAccX() {
        return accX;
    }

    public int getAccY() {
        return accY;
    }

    public int getAccZ() {
        return accZ;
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
}
