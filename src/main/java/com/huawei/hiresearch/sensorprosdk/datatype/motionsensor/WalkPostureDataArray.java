/*
 * Pairs one timestamp with a list of walking posture samples. The list is kept by reference: the
 * setter stores the caller's list and the getter returns that same object, so edits through either
 * are shared. Until set, the list is null and the timestamp is zero.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.motionsensor;

import java.util.List;

/**
 * Walking posture data array
 */
public class WalkPostureDataArray {
    /**
     * Timestamps
     */
    private long timeStamp;

    /**
     * List of walking posture data
     */
    private List<WalkPostureData> walkPostureDataList;

    public long getTimeStamp() {
        return timeStamp;
    }

    public List<WalkPostureData> getWalkPostureDataList() {
        return walkPostureDataList;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setWalkPostureDataList(List<WalkPostureData> walkPostureDataList) {
        this.walkPostureDataList = walkPostureDataList;
    }

    @Override
    public String toString() {
        return "FootPostureDataArray{" + "timeStamp=" + timeStamp + ", walkPostureDataList=" + walkPostureDataList
            + '}';
    }
}
