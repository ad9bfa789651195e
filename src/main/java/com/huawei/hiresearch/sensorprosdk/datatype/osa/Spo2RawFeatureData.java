package com.huawei.hiresearch.sensorprosdk.datatype.osa;

/**
 * SpO2 Feature Data
 *
 */
public class Spo2RawFeatureData {

    /**
     * Counter address, which is the index of an address storing Spo 2 data
     *
     */
    private int cnt;

    /**
     * Start point sampling time
     *
     */
    private long startTimeStamp;

    /**
     * Two-channel SpO2 data list, which stores the sampled SpO2 data values
     *
     */
    private int[] spo2DataArray;

    /**
     * SpO2 data signal quality index
     *
     */
    private int[] spo2SqiArray;

    /**
     * Get counter address
     *
     */
    public int getCnt() {
        // Same layout as RRIRawFeatureData, but holds SpO2 data.
        return cnt;
    }

    /**
     * Get two-channel SpO2 data list
     *
     */
    public int[] getSpo2DataArray() {
        return spo2DataArray;
    }

    /**
     * Get SpO2 data signal quality index
     *
     */
    public int[] getSpo2SqiArray() {
        return spo2SqiArray;
    }

    /**
     * Get start point sampling time
     *
     */
    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    /**
     * Set counter address
     *
     */
    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    /**
     * Set two-channel SpO2 data list
     *
     */
    public void setSpo2DataArray(int[] spo2DataArray) {
        this.spo2DataArray = spo2DataArray;
    }

    /**
     * Set SpO2 data signal quality index
     *
     */
    public void setSpo2SqiArray(int[] spo2SqiArray) {
        this.spo2SqiArray = spo2SqiArray;
    }

    /**
     * Set start point sampling time
     *
     */
    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    @Override
    public String toString() {
        // Output is cnt, start time, the SQI values, then the data values, each followed by a
        // comma. For example, cnt 1, time 500, SQI {2} and data {90,91} give "1,500,2,90,91,".
        StringBuffer sb = new StringBuffer();
        sb.append(cnt).append(",");
        sb.append(startTimeStamp).append(",");
        // Throws NullPointerException if either array is still null.
        for (int b : spo2SqiArray) {
            sb.append(b).append(",");
        }
        for (int b : spo2DataArray) {
            sb.append(b).append(",");
        }
        return sb.toString();
    }
}
