package com.huawei.hiresearch.sensorprosdk.datatype.osa;

/**
 * SpO2 Filtering Data
 *
 */
public class Spo2FilterAvgData {
    /**
     * SpO2 data length
     *
     */
    private int spo2DataLen;

    /**
     * Start point sampling time
     */
    private long startTimeStamp;

    /**
     * Filtered data
     *
     */
    private int spo2AVGViewData;

    /**
     * SpO2 data signal quality index
     *
     */
    private int sqi;

    /**
     * Get filtered data
     *
     */

    public int getSpo2AVGViewData() {
        // Unlike Spo2FilterData, this holds a single filtered value rather than an array.
        return spo2AVGViewData;
    }

    /**
     * Get SpO2 data length
     *
     */

    public int getSpo2DataLen() {
        return spo2DataLen;
    }

    /**
     * Get SpO2 data signal quality index
     *
     */

    public int getSqi() {
        return sqi;
    }

    /**
     * Get start point sampling time
     *
     */

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    /**
     * Set filtered data
     *
     * @param spo2AVGViewData Filtered data
     */

    public void setSpo2AVGViewData(int spo2AVGViewData) {
        this.spo2AVGViewData = spo2AVGViewData;
    }

    /**
     * Set SpO2 data length
     *
     * @param spo2DataLen SpO2 data length
     */

    public void setSpo2DataLen(int spo2DataLen) {
        this.spo2DataLen = spo2DataLen;
    }

    /**
     * Set SpO2 data signal quality index
     *
     * @param sqi SpO2 data quality
     */

    public void setSqi(int sqi) {
        this.sqi = sqi;
    }

    /**
     * Set start point sampling time
     *
     * @param startTimeStamp Start point sampling time
     */

    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    @Override
    public String toString() {
        // Output is length, start time and filtered value, without a trailing comma, for example
        // "5,1000,97". The sqi field is not included.
        StringBuffer sb = new StringBuffer();
        sb.append(spo2DataLen).append(",");
        sb.append(startTimeStamp).append(",");
        sb.append(spo2AVGViewData);
        return sb.toString();
    }
}
