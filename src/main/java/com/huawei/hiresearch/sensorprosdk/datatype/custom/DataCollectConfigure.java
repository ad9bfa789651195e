/*
 * Bundles collection settings: on/off switches for RRI, heart rate and SpO2, an RRI collect period
 * and a measurement timeout, all changed through setters with no checks.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.custom;

/**
 * 数据采集配置信息
 *
 */
public class DataCollectConfigure {
    /**
     * rri采集开关
     */
    private boolean rriSwitch;

    /**
     * rri数据长度
     */
    private int rriCollectPeriod;

    /**
     * 心率采集开关
     */
    private boolean hrSwitch;

    /**
     * spo2采集开关
     */
    private boolean spo2Swich;

    /**
     * 测量超时时间
     */
    private long measureTimeOut = -1;

    /**
     * Returns -1 until setMeasureTimeOut runs, because the field starts at -1 rather than 0, which
     * tells an unset timeout apart from a zero one.
     */
    public long getMeasureTimeOut() {
        return measureTimeOut;
    }

    public int getRriCollectPeriod() {
        return rriCollectPeriod;
    }

    public boolean isHrSwitch() {
        return hrSwitch;
    }

    public boolean isRriSwitch() {
        return rriSwitch;
    }

    /**
     * The accessor names keep the spelling Swich, so callers must use isSpo2Swich and setSpo2Swich
     * exactly as written.
     */
    public boolean isSpo2Swich() {
        return spo2Swich;
    }

    public void setHrSwitch(boolean hrSwitch) {
        this.hrSwitch = hrSwitch;
    }

    public void setMeasureTimeOut(long measureTimeOut) {
        this.measureTimeOut = measureTimeOut;
    }

    public void setRriCollectPeriod(int rriCollectPeriod) {
        this.rriCollectPeriod = rriCollectPeriod;
    }

    public void setRriSwitch(boolean rriSwitch) {
        this.rriSwitch = rriSwitch;
    }

    public void setSpo2Swich(boolean spo2Swich) {
        this.spo2Swich = spo2Swich;
    }

    @Override
    public String toString() {
        // Prints all five settings on one line, with measureTimeOut shown as -1 when it was never
        // set.
        return "DataCollectConfigure{" + "rriSwitch=" + rriSwitch + ", rriCollectPeriod=" + rriCollectPeriod
            + ", hrSwitch=" + hrSwitch + ", spo2Swich=" + spo2Swich + ", measureTimeOut=" + measureTimeOut + '}';
    }
}
