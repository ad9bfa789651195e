/*
 * Holds one gyroscope sample as three integer axis values, X, Y and Z, each zero until set. It
 * defines no toString.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.sensor;

public class GyroData {
    private int gyroX;
    private int gyroY;
    private int gyroZ;

    public int getGyroX() {
        return gyroX;
    }
    public int getGyroY() {
        return gyroY;
    }
    public int getGyroZ() {
        return gyroZ;
    }

    public void setGyroX(int gyroX) {
        this.gyroX = gyroX;
    }
    public void setGyroY(int gyroY) {
        this.gyroY = gyroY;
    }
    public void setGyroZ(int gyroZ) {
        this.gyroZ = gyroZ;
    }
}
