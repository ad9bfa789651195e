/*
 * Mutable holder of the counters, flags and first-entry time of the atrial measurement state
 * machine, exposed only through plain getters, setters and two increment methods, none of which
 * check or interpret the values.
 */
package com.huawei.hiresearch.sensorprosdk.service.atrial;

public class ArtrialTaskStatus {
    // 房颤状态机
    /**
     * 第一次进入测量的时间
     */
    private long mFirstTime = 0;

    /**
     * Only changed through setMesureCheckFlag; nothing in this class reads meaning into its value.
     */
    private int mesureCheckFlag = 0;

    private int mSignalGoodTime = 0;

    private int measureCount = 0;

    private int checkFlag = 0;
    private int measureFlag = 0;

    public int getCheckFlag() {
        return checkFlag;
    }

    public int getMeasureCount() {
        return measureCount;
    }

    public int getMeasureFlag() {
        return measureFlag;
    }

    public int getMesureCheckFlag() {
        return mesureCheckFlag;
    }

    public long getmFirstTime() {
        return mFirstTime;
    }

    public int getmSignalGoodTime() {
        return mSignalGoodTime;
    }

    /**
     * Steps the count by one; setMeasureCount is the only way to reset it or seed it with another
     * value.
     */
    public void incrMeasureCount() {
        this.measureCount = measureCount + 1;
    }

    /**
     * Steps mSignalGoodTime by one; setmSignalGoodTime is the only way to reset it.
     */
    public void incrSignalGoodTime() {
        this.mSignalGoodTime = mSignalGoodTime + 1;
    }

    public void setCheckFlag(int checkFlag) {
        this.checkFlag = checkFlag;
    }

    public void setMeasureCount(int measureCount) {
        this.measureCount = measureCount;
    }

    public void setMeasureFlag(int measureFlag) {
        this.measureFlag = measureFlag;
    }

    public void setMesureCheckFlag(int mesureCheckFlag) {
        this.mesureCheckFlag = mesureCheckFlag;
    }

    public void setmFirstTime(long mFirstTime) {
        this.mFirstTime = mFirstTime;
    }

    public void setmSignalGoodTime(int mSignalGoodTime) {
        this.mSignalGoodTime = mSignalGoodTime;
    }
}
