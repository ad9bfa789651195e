/*
 * Carries one query result with four sensor streams: ECG, gyroscope, accelerometer and PPG. Each
 * stream has a timestamp, a length and its sample array. PPG splits its samples into red and green
 * arrays that share one timestamp and one length. The getters and setters read and write the
 * fields directly, with no computation.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.ecg;

/**
 * 查询到的心电数据
 */
public class EcgData {
    private long ecgTimeStamp;

    /**
     * This length is stored separately from ecgData, and nothing here keeps it equal to
     * ecgData.length. Check the array itself before indexing by this value.
     */
    private int ecgDataLength;

    private float[] ecgData;

    private long gyroTimeStamp;

    private int gyroDataLength;

    private long[] gyroData;


    private long accTimeStamp;

    private int accDataLength;

    private long[] accData;


    private long ppgTimeStamp;

    /**
     * This single length serves both ppgDataRed and ppgDataGreen.
     */
    private int ppgDataLength;

    private int[] ppgDataRed;

    private int[] ppgDataGreen;

    public long getEcgTimeStamp() {
        return ecgTimeStamp;
    }

    public long getGyroTimeStamp() {
        return gyroTimeStamp;
    }

    public long getAccTimeStamp() {
        return accTimeStamp;
    }

    public long getPpgTimeStamp() {
        return ppgTimeStamp;
    }

    public int getEcgDataLength() {
        return ecgDataLength;
    }

    public int getGyroDataLength() {
        return gyroDataLength;
    }

    public int getAccDataLength() {
        return accDataLength;
    }

    public int getPpgDataLength() {
        return ppgDataLength;
    }

    public float[] getEcgData() {
        return ecgData;
    }

    public long[] getGyroData() {
        return gyroData;
    }

    public long[] getAccData() {
        return accData;
    }

    public int[] getPpgDataGreen() {
        return ppgDataGreen;
    }

    public int[] getPpgDataRed() {
        return ppgDataRed;
    }


    public void setEcgTimeStamp(long ecgTimeStamp) {
        this.ecgTimeStamp = ecgTimeStamp;
    }

    public void setGyroTimeStamp(long gyroTimeStamp) {
        this.gyroTimeStamp = gyroTimeStamp;
    }

    public void setAccTimeStamp(long accTimeStamp) {
        this.accTimeStamp = accTimeStamp;
    }

    public void setPpgTimeStamp(long ppgTimeStamp) {
        this.ppgTimeStamp = ppgTimeStamp;
    }

    /**
     * Stores the caller's array by reference, so later changes to that array show through
     * getEcgData. The other array setters work the same way.
     */
    public void setEcgData(float[] ecgData) {
        this.ecgData = ecgData;
    }

    public void setEcgDataLength(int ecgDataLength) {
        this.ecgDataLength = ecgDataLength;
    }

    public void setGyroData(long[] gyroData) {
        this.gyroData = gyroData;
    }

    public void setGyroDataLength(int gyroDataLength) {
        this.gyroDataLength = gyroDataLength;
    }

    public void setAccData(long[] accData) {
        this.accData = accData;
    }

    public void setAccDataLength(int accDataLength) {
        this.accDataLength = accDataLength;
    }

    public void setPpgDataLength(int ppgDataLength) {
        this.ppgDataLength = ppgDataLength;
    }

    public void setPpgDataGreen(int[] ppgDataGreen) {
        this.ppgDataGreen = ppgDataGreen;
    }

    public void setPpgDataRed(int[] ppgDataRed) {
        this.ppgDataRed = ppgDataRed;
    }

}
