/*
 * Holds one ECG packet and the acceleration signal taken with it, each with its own length and
 * timestamp. Only setters exist; this class never reads the fields back.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.custom;

import com.example.createecgalg.bean.AccSignal;

import java.util.List;

/**
 * One ECG packet with its acceleration, as JSON input of the ECG filter and arrhythmia algorithms.
 */
public class EcgRawData {
    private List<Double> ecgData;

    private long ecgTimeStamp;

    /**
     * Sample count, set apart from ecgData; nothing here checks it against the list size.
     */
    private int ecgLen;

    private List<AccSignal> accData;

    private int accLen;

    private long accTimeStamp;

    public void setEcgData(List<Double> ecgData) {
        this.ecgData = ecgData;
    }

    public void setEcgTimeStamp(long ecgTimeStamp) {
        this.ecgTimeStamp = ecgTimeStamp;
    }

    public void setEcgLen(int ecgLen) {
        this.ecgLen = ecgLen;
    }

    public void setAccData(List<AccSignal> accData) {
        this.accData = accData;
    }

    public void setAccLen(int accLen) {
        this.accLen = accLen;
    }

    public void setAccTimeStamp(long accTimeStamp) {
        this.accTimeStamp = accTimeStamp;
    }
}
