package com.huawei.hiresearch.sensorprosdk.datatype.sensor;

/**
 * Three float axes of one magnetometer reading, as the device sends them.
 */
public class MagData {
    private float magX;

    private float magY;

    private float magZ;

    public float getMagX() {
        return magX;
    }

    public float getMagY() {
        return magY;
    }

    public float getMagZ() {
        return magZ;
    }

    public void setMagX(float magX) {
        this.magX = magX;
    }

    public void setMagY(float magY) {
        this.magY = magY;
    }

    public void setMagZ(float magZ) {
        this.magZ = magZ;
    }
}
