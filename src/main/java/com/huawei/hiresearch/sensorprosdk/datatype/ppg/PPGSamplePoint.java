package com.huawei.hiresearch.sensorprosdk.datatype.ppg;

import java.util.List;

/**
 *
 * PPG Raw Data
 *
 */
public class PPGSamplePoint {
    /**
     * Sampling start point timestamp
     */
    private long timeStamp;

    /**
     * Original PPG data
     */
    private List<PPGBasicPoint> dataArray;

    /**
     * Get original PPG data
     *
     */
    public List<PPGBasicPoint> getDataArray() {
        // Returns the stored list itself; no copy is made.
        return dataArray;
    }

    /**
     * Get sampling start point timestamp
     *
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Set original PPG data
     *
     */
    public void setDataArray(List<PPGBasicPoint> dataArray) {
        this.dataArray = dataArray;
    }

    /**
     * Set sampling start point timestamp
     *
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        // Embeds the list through List.toString, so each PPGBasicPoint is printed by its own
        // comma-joined toString; a null list prints as "null".
        return "\nPPGSamplePoint" + "{\n" +
                "timeStamp='" + timeStamp + "'\n" +
                ", ppgBasicArray=" + dataArray +
                '}';
    }
}
