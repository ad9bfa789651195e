package com.huawei.hiresearch.sensorprosdk.datatype.osa;

/**
 * SpO2 Raw Data
 *
 */
public class Spo2RawData {
    /**
     * Start point sampling time
     */
    long startTimeStamp;

    /**
     * SpO2 Data length
     */
    int spo2DataLen;

    /**
     * SpO2 Data
     */
    int[] spo2Data;

    /**
     * SpO2 Data signal quality index
     */
    int[] sqiData;

    /**
     * Get SpO2 data
     */

    public int[] getSpo2Data() {
        // Returns the stored array itself, or null if it was never set.
        return spo2Data;
    }

    /**
     * Get SpO2 data length
     */

    public int getSpo2DataLen() {
        return spo2DataLen;
    }

    /**
     * Get SpO2 data quality
     */

    public int[] getSqiData() {
        return sqiData;
    }

    /**
     * Get start point sampling time
     */

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    /**
     * Set SpO2 data
     */

    public void setSpo2Data(int[] spo2Data) {
        this.spo2Data = spo2Data;
    }

    /**
     * Set SpO2 data length
     */

    public void setSpo2DataLen(int spo2DataLen) {
        // The length is stored separately and is not checked against spo2Data.length.
        this.spo2DataLen = spo2DataLen;
    }

    /**
     * Set SpO2 data quality
     */

    public void setSqiData(int[] sqiData) {
        this.sqiData = sqiData;
    }

    /**
     * Set start point sampling time
     */

    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }
}
