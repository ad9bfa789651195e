/*
 * One timed entry of a period result: a long timeStamp, a selectFlag byte, and a
 * HeartRateAlgResultBeanTest. The result object is stored and returned by reference, without
 * copying, so a caller that changes it through its setters changes the object this entry holds.
 */
package com.study.heart.model.bean;

public class PeriodPpgRstBean {
    private long timeStamp;
    private byte selectFlag;
    private HeartRateAlgResultBeanTest heartRateAlgResultBeanTest;

    public PeriodPpgRstBean(long timeStamp, byte selectFlag, HeartRateAlgResultBeanTest heartRateAlgResultBeanTest) {
        this.timeStamp = timeStamp;
        this.selectFlag = selectFlag;
        this.heartRateAlgResultBeanTest = heartRateAlgResultBeanTest;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * The parameter is an int that widens to long, so this setter only stores values in int range,
     * while the constructor accepts any long.
     */
    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public byte getSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(byte selectFlag) {
        this.selectFlag = selectFlag;
    }

    public HeartRateAlgResultBeanTest getHeartRateAlgResultBeanTest() {
        return heartRateAlgResultBeanTest;
    }

    public void setHeartRateAlgResultBeanTest(HeartRateAlgResultBeanTest heartRateAlgResultBeanTest) {
        this.heartRateAlgResultBeanTest = heartRateAlgResultBeanTest;
    }
}
