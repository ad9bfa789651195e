/*
 * Summarizes one workout by maximum, minimum and average heart rate plus a WorkOutRecordStatistics
 * object, with plain accessors.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.workout;

public class SingleWorkoutSum {

    private int maxHeartRate;

    private int minHeartRate;

    private int avgHeartRate;

    private WorkOutRecordStatistics recordStatistics;

    public int getAvgHeartRate() {
        return avgHeartRate;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public int getMinHeartRate() {
        return minHeartRate;
    }

    public WorkOutRecordStatistics getRecordStatistics() {
        return recordStatistics;
    }

    public void setAvgHeartRate(int avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public void setMinHeartRate(int minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public void setRecordStatistics(WorkOutRecordStatistics recordStatistics) {
        this.recordStatistics = recordStatistics;
    }

    @Override
    public String toString() {
        // recordStatistics is left out, and super.toString() is Object's class-name@hash form. So
        // max 150, min 60 and avg 100 print SingleWorkoutSum{maxHeartRate=150, minHeartRate=60,
        // avgHeartRate=100}, followed by a space and that class-name@hash text.
        return "SingleWorkoutSum{"
            + "maxHeartRate=" + maxHeartRate
            + ", minHeartRate=" + minHeartRate
            + ", avgHeartRate=" + avgHeartRate
            + "} " + super.toString();
    }
}
