/*
 * Mutable holder that pairs a time with average, lowest and highest heart-rate integers and one
 * HeartRateAlgResultBeanTest. The no-argument constructor leaves the numbers at 0 and the result
 * null until the setters run. The result object is stored by reference, unlike the arrays inside
 * it, which are copied.
 */
package com.study.heart.model.bean;

public class HeartRateAlgResultBean {
    private long time;
    private int averagehr;
    private int lowesthr;
    private int highesthr;
    private HeartRateAlgResultBeanTest heartRateAlgResult;

    public HeartRateAlgResultBean() {
    }

    public long getTime() {
        return time;
    }

    public int getAveragehr() {
        return averagehr;
    }

    public int getLowesthr() {
        return lowesthr;
    }

    public int getHighesthr() {
        return highesthr;
    }

    public HeartRateAlgResultBeanTest getHeartRateAlgResult() {
        return heartRateAlgResult;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setAveragehr(int averagehr) {
        this.averagehr = averagehr;
    }

    public void setLowesthr(int lowesthr) {
        this.lowesthr = lowesthr;
    }

    public void setHighesthr(int highesthr) {
        this.highesthr = highesthr;
    }

    public void setHeartRateAlgResult(HeartRateAlgResultBeanTest heartRateAlgResult) {
        this.heartRateAlgResult = heartRateAlgResult;
    }
}
