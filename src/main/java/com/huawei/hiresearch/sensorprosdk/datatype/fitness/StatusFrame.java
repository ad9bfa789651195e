package com.huawei.hiresearch.sensorprosdk.datatype.fitness;

import com.huawei.hiresearch.sensorprosdk.utils.ResultUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This is StatusFrame class
 */
public class StatusFrame {
    /**
     * Seconds since the epoch, zero until set.
     */
    private long timeStamp;
    private List<StatusPoint> dataRawStatus;

    /**
     * Instantiates a new Status frame.
     */
    public StatusFrame() {
        timeStamp = 0;
        // The list starts empty, so getDataRawStatus returns a list rather than null for a fresh
        // frame.
        dataRawStatus = new ArrayList<StatusPoint>();
    }

    /**
     * Get status point list in StatusFrame
     *
     * @return the status point list
     */
    public List<StatusPoint> getDataRawStatus() {
        return ResultUtils.commonFunc(this.dataRawStatus);
    }

    /**
     * Get timestamp in StatusFrame,unit is second; used with power-on time and current time adjustment
     *
     * @return second in StatusFrame
     */
    public long getTimeStamp() {
        return ResultUtils.commonFunc(this.timeStamp);
    }

    /**
     * Set status point list in StatusFrame
     *
     * @param dataRawStatus status point list
     */
    public void setDataRawStatus(List<StatusPoint> dataRawStatus) {
        // The list is replaced, not merged, with the result of ResultUtils.commonFunc.
        this.dataRawStatus = ResultUtils.commonFunc(dataRawStatus);
    }

    /**
     * Set timestamp in StatusFrame,unit is second; used with power-on time and current time adjustment
     *
     * @param timeStamp second in StatusFrame
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = ResultUtils.commonFunc(timeStamp);
    }
}
