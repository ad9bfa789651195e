package com.huawei.hiresearch.sensorprosdk.datatype.ppg;

import java.util.List;

/**
 *
 * PPG Sampling Data-Raw Data
 *
 */
public class PpgRawData {
    /**
     * Sampling start point timestamp
     *
     */
    private long ppgTimeStamp;

    /**
     * Original PPG data
     *
     */
    List<Integer> ppgSignalS;

    /**
     * The no-argument constructor leaves ppgSignalS null and the timestamp 0 until the setters are
     * called.
     */
    public PpgRawData() {
    }

    /**
     * Data class constructor
     *
     * @param ppgTimeStamp Sampling start point timestamp
     * @param ppgSignalS Original PPG data
     */
    public PpgRawData(long ppgTimeStamp, List<Integer> ppgSignalS) {
        // Both values are stored as given, with no null check and no copy of the list.
        this.ppgTimeStamp = ppgTimeStamp;
        this.ppgSignalS = ppgSignalS;
    }

    /**
     * Get sampling start point timestamp
     *
     */
    public long getPpgTimeStamp() {
        return ppgTimeStamp;
    }

    /**
     *
     * Get original PPG data
     *
     */
    public List<Integer> getPpgSignalS() {
        // This may be null if the object was built with the no-argument constructor and never set.
        return ppgSignalS;
    }

    /**
     *
     * Set sampling start point timestamp
     *
     */
    public void setPpgTimeStamp(long ppgTimeStamp) {
        this.ppgTimeStamp = ppgTimeStamp;
    }

    /**
     * Set original PPG data
     *
     */
    public void setPpgSignalS(List<Integer> ppgSignalS) {
        this.ppgSignalS = ppgSignalS;
    }
}
