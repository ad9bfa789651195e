/*
 * Holds a heart rate and a prediction result as two ints, created either empty, with both at 0, or
 * with both values at once.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.custom;

public class EcgAlgRst {
    private int heartRate;
    private int predictRes;

    public EcgAlgRst() {
    }

    public EcgAlgRst(int heartRate, int predictRes) {
        this.heartRate = heartRate;
        this.predictRes = predictRes;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getPredictRes() {
        return predictRes;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setPredictRes(int predictRes) {
        this.predictRes = predictRes;
    }
}
