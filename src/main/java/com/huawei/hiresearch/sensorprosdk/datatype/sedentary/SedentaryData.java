package com.huawei.hiresearch.sensorprosdk.datatype.sedentary;

/**
 * One sedentary record of the band: start time (seconds) and sedentary score.
 */
public class SedentaryData {
    private final int startTime;

    private final int score;

    public SedentaryData(int startTime, int score) {
        this.startTime = startTime;
        this.score = score;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getScore() {
        return score;
    }
}
