/*
 * Pairs one timestamp with a list of PPG basic points; the no-argument constructor leaves the
 * timestamp 0 and the list null for setter filling.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.atrial;

import com.huawei.hiresearch.sensorprosdk.datatype.ppg.PPGBasicPoint;

import java.util.List;

/**
 * clone
 *
 */
public class PPGSamplePointClone {
    private long timeStamp;
    private List<PPGBasicPoint> dataArray;

    public PPGSamplePointClone(){

    }

    public List<PPGBasicPoint> getDataArray() {
        return dataArray;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setDataArray(List<PPGBasicPoint> dataArray) {
        this.dataArray = dataArray;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Keeps the passed list reference, so later changes by the caller show through getDataArray.
     */
    public PPGSamplePointClone(long timeStamp, List<PPGBasicPoint> dataArray){
        this.timeStamp = timeStamp;
        this.dataArray = dataArray;
    }


}
