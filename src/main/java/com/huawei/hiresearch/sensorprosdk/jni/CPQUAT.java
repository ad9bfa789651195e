/*
 * Holds one quaternion as four floats w, x, y, z behind plain getters and setters;
 * handlePostureData fills it from floats 9 to 12 of each native result record.
 */
package com.huawei.hiresearch.sensorprosdk.jni;

public class CPQUAT {
      private float qw;
      private float qx;
      private float qy;
      private float qz;

    public float getQw() {
        return qw;
    }

    public float getQx() {
        return qx;
    }

    public float getQy() {
        return qy;
    }

    public float getQz() {
        return qz;
    }

    public void setQw(float qw) {
        this.qw = qw;
    }

    public void setQx(float qx) {
        this.qx = qx;
    }

    public void setQy(float qy) {
        this.qy = qy;
    }

    public void setQz(float qz) {
        this.qz = qz;
    }
}
