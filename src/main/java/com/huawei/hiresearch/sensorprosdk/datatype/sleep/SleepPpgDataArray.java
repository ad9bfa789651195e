/*
 * Holds the acc and ppg record lists of sleep data, each set and read as a whole list.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.sleep;

import java.util.List;

public class SleepPpgDataArray {

    /*
     * Extract Acc data.
     */
    private List<SleepAccStruct> sleepAccStructs = null;

    /*
     * Extract Ppg data.
     */
    private List<SleepPpgStruct> sleepPpgStructList = null;

    /**
     * Returns null, not an empty list, until setSleepAccStructs has been called; the same holds
     * for the ppg list.
     */
    public List<SleepAccStruct> getSleepAccStructs() {
        return sleepAccStructs;
    }

    public List<SleepPpgStruct> getSleepPpgStructList() {
        return sleepPpgStructList;
    }

    public void setSleepAccStructs(List<SleepAccStruct> sleepAccStructs) {
        this.sleepAccStructs = sleepAccStructs;
    }

    public void setSleepPpgStructList(List<SleepPpgStruct> sleepPpgStructList) {
        this.sleepPpgStructList = sleepPpgStructList;
    }
}
