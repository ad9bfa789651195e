/*
 * Mutable holder for one gyroscope sample: three angular velocity axes and a timestamp, set one by
 * one and read by OriginalLineData.setGyroData.
 */
package com.huawei.hiresearch.sensorprosdk.parse.bean;

/**
 * There is no constructor, so the axes and the timestamp start at 0 until set, and
 * OriginalLineData treats all three axes at 0 as no sample.
 */
public class OriginalGyroData {
    /*
  角速度 X
 */
    private int angularVelocityX;
    /*
      角速度 Y
     */
    private int angularVelocityY;
    /*
      角速度 Z
     */
    private int angularVelocityZ;
    /*
      时间戳
     */
    private long  timestamp;

    public int getAngularVelocityX() {
        return angularVelocityX;
    }

    public int getAngularVelocityY() {
        return angularVelocityY;
    }

    public int getAngularVelocityZ() {
        return angularVelocityZ;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAngularVelocityX(int angularVelocityX) {
        this.angularVelocityX = angularVelocityX;
    }

    public void setAngularVelocityY(int angularVelocityY) {
        this.angularVelocityY = angularVelocityY;
    }

    public void setAngularVelocityZ(int angularVelocityZ) {
        this.angularVelocityZ = angularVelocityZ;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
