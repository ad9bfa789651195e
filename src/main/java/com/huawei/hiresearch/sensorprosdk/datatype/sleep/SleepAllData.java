/*
 * Groups the two parts of one sleep result: the list of DsStateT intervals and the
 * SleepPpgDataArray of acc and ppg records. Both stay null until their setters run.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.sleep;

import java.util.List;

public class SleepAllData {

    private List<DsStateT> dsStateTList;

    private SleepPpgDataArray sleepPpgDataArray;

    public List<DsStateT> getDsStateTList() {
        return dsStateTList;
    }

    public SleepPpgDataArray getSleepPpgDataArray() {
        return sleepPpgDataArray;
    }

    public void setDsStateTList(List<DsStateT> dsStateTList) {
        this.dsStateTList = dsStateTList;
    }

    public void setSleepPpgDataArray(SleepPpgDataArray sleepPpgDataArray) {
        this.sleepPpgDataArray = sleepPpgDataArray;
    }
}
