/*
 * Groups one posture sample's accelerometer, gyroscope and magnetometer triples and its
 * quaternion; handlePostureData fills it from the first 13 floats of a native result record, in
 * that order.
 */
package com.huawei.hiresearch.sensorprosdk.jni;

public class PostureFeature {

    private  CPIMU acc;

    private  CPIMU gyro;

    private CPIMU mag;

    private CPQUAT quat;


    public CPIMU getAcc() {
        return acc;
    }

    public CPIMU getGyro() {
        return gyro;
    }

    public CPIMU getMag() {
        return mag;
    }

    public CPQUAT getQuat() {
        return quat;
    }

    public void setAcc(CPIMU acc) {
        this.acc = acc;
    }

    public void setGyro(CPIMU gyro) {
        this.gyro = gyro;
    }

    public void setMag(CPIMU mag) {
        this.mag = mag;
    }

    public void setQuat(CPQUAT quat) {
        this.quat = quat;
    }
}
