package com.study.apnea.model.bean.algorithm;

/**
 * Stand-in for the input of the sleep-apnea module, which no registry serves: a night's SpO2
 * samples (percent) taken at a fixed interval.
 */
public class OsaAppInputS {
    private int[] spo2;

    private int intervalSeconds = 1;

    public int[] getSpo2() {
        return spo2;
    }

    public void setSpo2(int[] spo2) {
        this.spo2 = spo2;
    }

    public int getIntervalSeconds() {
        return intervalSeconds;
    }

    public void setIntervalSeconds(int intervalSeconds) {
        this.intervalSeconds = intervalSeconds;
    }
}
