/*
 * Stores two integers, a collect period time and a wait time, that the PPG and gyroscope
 * subclasses inherit unchanged. No units or range checks are applied here, so zero or negative
 * values are kept as given.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.custom;

public class PeriodConfig {
    private int collectPeriodTime;
    private  int waitTime;

    /**
     * Requiring both values in the constructor means every instance, including the subclasses,
     * carries an explicit pair. The setters can still change them later.
     */
    public PeriodConfig(int collectPeriodTime, int waitTime) {
        this.collectPeriodTime = collectPeriodTime;
        this.waitTime = waitTime;
    }

    public int getCollectPeriodTime() {
        return collectPeriodTime;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setCollectPeriodTime(int collectPeriodTime) {
        this.collectPeriodTime = collectPeriodTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    @Override
    public String toString() {
        return "PeriodConfig{" +
                "collectPeriodTime=" + collectPeriodTime +
                ", waitTime=" + waitTime +
                '}';
    }
}
