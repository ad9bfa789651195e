/*
 * A mutable holder for three float axis readings that start at 0 and are set and read only through
 * plain accessors, with no validation.
 */
package com.huawei.hiresearch.sensorprosdk.jni;

/**
 * 一个惯性传感器（加速计、角速度计或磁力计）在 x、y、z 轴上的读数
 */
public class CPIMU {
    private float x;
    private float y;
    private float z;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setZ(float z) {
        this.z = z;
    }
}
