/*
 * Holds one heart-rate interval with its signal quality index; ActualRRiData keeps a list of
 * these.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.rri;

/**
 * @ClassName RRiHeartRatenfo
 * 该类用于保存RRI数据。
 */
public class RRiHeartRatenfo {
    private int heartRateInterval;
    private int signalQualityIndex;

    public int getHeartRateInterval() {
        return heartRateInterval;
    }

    public int getSignalQualityIndex() {
        return signalQualityIndex;
    }

    public void setHeartRateInterval(int heartRateInterval) {
        this.heartRateInterval = heartRateInterval;
    }

    public void setSignalQualityIndex(int signalQualityIndex) {
        this.signalQualityIndex = signalQualityIndex;
    }

    @Override
    public String toString() {
        // Labels the fields RRiValue and SQiValue and ends with a newline, so a printed list shows
        // one pair per line.
        return "{" + "RRiValue=" + heartRateInterval + ", SQiValue=" + signalQualityIndex + '}' + "\n";
    }
}
