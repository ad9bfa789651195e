package com.huawei.hiresearch.sensorprosdk.datatype.fitness;

import com.huawei.hiresearch.sensorprosdk.utils.ResultUtils;

import java.util.Date;

/**
 * This is StatusPoint class
 */
public class StatusPoint {
    /**
     * Both fields default to 0 because there is no constructor; type 0 matches
     * FitnessSportType.HW_FITNESS_SPORT_ALL.
     */
    private long timeStamp;
    private int type;

    /**
     * Get timestamp in StatusPoint, unit is second; used with power-on time and current time adjustment
     *
     * @return second in StatusPoint
     */
    public long getTimeStamp() {
        return ResultUtils.commonFunc(timeStamp);
    }

    /**
     * Get the status type in StatusPoint. Value maybe FitnessSportType.
     *
     * @return the status type
     * @see FitnessSportType
     */
    public int getType() {
        return ResultUtils.commonFunc(type);
    }

    /**
     * Set the timestamp in StatusPoint, unit is second; used with power-on time and current time adjustment
     *
     * @param timeStamp second in StatusPoint
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = ResultUtils.commonFunc(timeStamp);
    }

    /**
     * Set the status type in StatusPoint. Value maybe FitnessSportType.
     *
     * @param type the status type
     * @see FitnessSportType
     */
    public void setType(int type) {
        this.type = ResultUtils.commonFunc(type);
    }

    @Override
    public String toString() {
        return "StatusPoint{" +
                "timeStamp=" + new Date(timeStamp*1000) +
                ", type=" + type +
                '}';
    }
}
