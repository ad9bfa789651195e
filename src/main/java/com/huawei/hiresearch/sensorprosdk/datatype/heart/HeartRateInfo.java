/*
 * Mutable holder that pairs an int heart-rate reading with a long time value; both stay zero until
 * their setters run.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.heart;

/**
 * 描述： 描述heartRateInfo属性
 *
 */
public class HeartRateInfo {
    private int hrInfo;    //心率信息
    private long timeInfo; //时间信息

    public int getHrInfo() {
        return hrInfo;
    }

    public long getTimeInfo() {
        return timeInfo;
    }

    public void setHrInfo(int hrInfo) {
        this.hrInfo = hrInfo;
    }

    public void setTimeInfo(long timeInfo) {
        this.timeInfo = timeInfo;
    }
}
