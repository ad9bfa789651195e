/*
 * Pairs one timestamp with a list of running posture samples. The setter stores the caller's list
 * itself and the getter returns that same list, so edits through either reference are shared.
 * Until set, the list is null and the timestamp is zero.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.motionsensor;

import java.util.List;

/**
 * Running posture data array
 */
public class RunPostureDataArray {
    /**
     * List of running posture data
     */
    private List<RunPostureData> runPostureDataList;

    /**
     * Timestamps
     */
    private long timeStamp;

    public List<RunPostureData> getRunPostureDataList() {
        return runPostureDataList;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setRunPostureDataList(List<RunPostureData> runPostureDataList) {
        this.runPostureDataList = runPostureDataList;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        return "FootPostureDataArray{" + "timeStamp=" + timeStamp + ", runPostureDataList=" + runPostureDataList + '}';
    }
}
