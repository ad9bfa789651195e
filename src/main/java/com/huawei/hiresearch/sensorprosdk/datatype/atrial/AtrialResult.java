/*
 * Mutable result record for a heart measurement: average, highest and lowest heart rate, a health
 * type code, heart-rate and outside arrays, an index array, points, one RRI and one PPG clone
 * sample, a time and a type string. Every accessor stores or returns exactly the reference it is
 * given, unlike DeviceMeasureRstBean, whose arrays pass through ResultUtils.commonFunc.
 * AtrialResultInfo carries a similar set of values, with the arrays held as Strings.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.atrial;

import com.study.heart.model.bean.PointClone;

/**
 * result info
 *
 */
public class AtrialResult {
    /**
     * average heart rate
     */
    private int averagehr;
    /**
     * heart type
     */
    private int heartHealthType;
    /**
     * heart
     */
    private double[] heartRateArr;
    /**
     * heart
     */
    private int[] heartRateArrIdx;
    /**
     * highest
     */
    private int highesthr;
    /**
     * lowest
     */
    private int lowesthr;
    /**
     * outside
     */
    private double[] outsideArr;
    /**
     * points
     */
    private PointClone[] points;
    /**
     * rr
     */
    private RRISamplePointClone RRIData;
    /**
     * ppg
     */
    private PPGSamplePointClone PPGData;
    /**
     * time
     */
    private long time;
    /**
     * type
     */
    private String typeArr;

    public int getAveragehr() {
        return averagehr;
    }

    public int getHeartHealthType() {
        return heartHealthType;
    }

    /**
     * Returns the array itself, so callers that modify it change this result; the same holds for
     * the other array getters.
     */
    public double[] getHeartRateArr() {
        return heartRateArr;
    }

    public int[] getHeartRateArrIdx() {
        return heartRateArrIdx;
    }

    public int getHighesthr() {
        return highesthr;
    }

    public int getLowesthr() {
        return lowesthr;
    }

    public double[] getOutsideArr() {
        return outsideArr;
    }

    public PPGSamplePointClone getPPGData() {
        return PPGData;
    }

    /**
     * points uses an externally defined PointClone element type; null is returned until setPoints
     * runs.
     */
    public PointClone[] getPoints() {
        return points;
    }

    public RRISamplePointClone getRRIData() {
        return RRIData;
    }

    public long getTime() {
        return time;
    }

    public String getTypeArr() {
        return typeArr;
    }

    public void setAveragehr(int averagehr) {
        this.averagehr = averagehr;
    }

    public void setHeartHealthType(int heartHealthType) {
        this.heartHealthType = heartHealthType;
    }

    /**
     * No check ties the length of heartRateArr to that of heartRateArrIdx; each setter replaces
     * only its own array.
     */
    public void setHeartRateArr(double[] heartRateArr) {
        this.heartRateArr = heartRateArr;
    }

    public void setHeartRateArrIdx(int[] heartRateArrIdx) {
        this.heartRateArrIdx = heartRateArrIdx;
    }

    public void setHighesthr(int highesthr) {
        this.highesthr = highesthr;
    }

    public void setLowesthr(int lowesthr) {
        this.lowesthr = lowesthr;
    }

    public void setOutsideArr(double[] outsideArr) {
        this.outsideArr = outsideArr;
    }

    public void setPPGData(PPGSamplePointClone PPGData) {
        this.PPGData = PPGData;
    }

    public void setPoints(PointClone[] points) {
        this.points = points;
    }

    public void setRRIData(RRISamplePointClone RRIData) {
        this.RRIData = RRIData;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTypeArr(String typeArr) {
        this.typeArr = typeArr;
    }
}
