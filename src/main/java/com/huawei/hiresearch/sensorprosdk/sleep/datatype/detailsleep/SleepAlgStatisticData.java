/*
 * Carries one entry of per-day sleep statistics from the sleep algorithm: four timestamps (going
 * to bed, start, falling asleep, waking), integer counts and scores, and a double for validData.
 * ParseObjectUtils fills every field from the JSON object whose keys match the field names, so
 * renaming a field here does not change which key is read there. It is a plain mutable holder with
 * no checks, and any field never set keeps its Java default of 0 or 0.0.
 */
package com.huawei.hiresearch.sensorprosdk.sleep.datatype.detailsleep;

public class SleepAlgStatisticData {
    private long goBedTime;
    private long startTime;
    private long fallAsleepTime;
    private long wakeUpTime;
    private int deepSleepPartCnt;
    private int sleepEfficiency;
    private int sleepLatency;
    private int sleepScore;
    /**
     * Kept beside sleepScore as a separate value; each is read from its own JSON key and neither
     * is derived from the other here.
     */
    private int sleepScoreOrign;
    private int snoreFreq;
    /**
     * The only field read as a double, through getDouble; all the others are whole numbers.
     */
    private double validData;

    public SleepAlgStatisticData() {
    }

    public int getDeepSleepPartCnt() {
        return deepSleepPartCnt;
    }

    public long getFallAsleepTime() {
        return fallAsleepTime;
    }

    public long getGoBedTime() {
        return goBedTime;
    }

    public int getSleepEfficiency() {
        return sleepEfficiency;
    }

    public int getSleepLatency() {
        return sleepLatency;
    }

    public int getSleepScore() {
        return sleepScore;
    }

    public int getSleepScoreOrign() {
        return sleepScoreOrign;
    }

    public int getSnoreFreq() {
        return snoreFreq;
    }

    public long getStartTime() {
        return startTime;
    }

    public double getValidData() {
        return validData;
    }

    public long getWakeUpTime() {
        return wakeUpTime;
    }

    public void setDeepSleepPartCnt(int deepSleepPartCnt) {
        this.deepSleepPartCnt = deepSleepPartCnt;
    }

    public void setFallAsleepTime(long fallAsleepTime) {
        this.fallAsleepTime = fallAsleepTime;
    }

    public void setGoBedTime(long goBedTime) {
        this.goBedTime = goBedTime;
    }

    public void setSleepEfficiency(int sleepEfficiency) {
        this.sleepEfficiency = sleepEfficiency;
    }

    public void setSleepLatency(int sleepLatency) {
        this.sleepLatency = sleepLatency;
    }

    public void setSleepScore(int sleepScore) {
        this.sleepScore = sleepScore;
    }

    public void setSleepScoreOrign(int sleepScoreOrign) {
        this.sleepScoreOrign = sleepScoreOrign;
    }

    public void setSnoreFreq(int snoreFreq) {
        this.snoreFreq = snoreFreq;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setValidData(double validData) {
        this.validData = validData;
    }

    public void setWakeUpTime(long wakeUpTime) {
        this.wakeUpTime = wakeUpTime;
    }

    /**
     * Output is labelled DayStatus rather than with the class name, so log lines for this type
     * start with "DayStatus{".
     */
    @Override
    public String toString() {
        return "DayStatus{" + "goBedTime=" + goBedTime + ", startTime=" + startTime + ", fallAsleepTime="
                + fallAsleepTime + ", wakeUpTime=" + wakeUpTime + ", deepSleepPartCnt=" + deepSleepPartCnt
                + ", sleepEfficiency=" + sleepEfficiency + ", sleepLatency=" + sleepLatency + ", sleepScore="
                + sleepScore + ", sleepScoreOrign=" + sleepScoreOrign + ", snoreFreq=" + snoreFreq + ", validData="
                + validData + '}';
    }
}
