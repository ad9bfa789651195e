/*
 * Root of real-time readings, a sibling of BaseData under SensorData, that pairs a return code
 * with the sample's timestamp instead of a day.
 */
package com.huawei.hiresearch.common.model.base;

/**
 * 实时数据的基类：返回码与采样时间戳
 */
public class RealTimeBase extends SensorData {
    private int returnCode;

    private long timeStamp;

    public RealTimeBase() {
    }

    /**
     * Leaves timeStamp at 0 until setTimeStamp is called.
     */
    public RealTimeBase(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
