/*
 * Holds one device measurement result: timestamp, measure type, max, mean and min heart rate, an
 * RRI array with a separate length, afib and premature flags, probabilities and predicted values,
 * a wave class array and a first valley. Scalars are stored and returned as given, while both
 * arrays go through ResultUtils.commonFunc on the way in and again on the way out, so whatever
 * that helper does applies twice between a set and a get.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.atrial;

import com.huawei.hiresearch.sensorprosdk.utils.ResultUtils;

/**
 * measure
 *
 */
public class DeviceMeasureRstBean {
    /**
     * timestamp
     */
    private long timestamp;
    /**
     * type
     */
    private byte measureType;
    /**
     * max
     */
    private float maxHr;
    /**
     * mean
     */
    private float meanHr;
    /**
     * min
     */
    private float minHr;
    /**
     * rri
     */
    private int rriArrayLen;
    /**
     * array
     */
    private int[] rriArray;
    /**
     * afib
     */
    private byte afibRstFlag;
    /**
     * probability
     */
    private float predictProb;
    /**
     * predict value
     */
    private byte predictValue;
    /**
     * premature
     */
    private byte premRstFlag;
    /**
     * premature probability
     */
    private float premPredictProb;
    /**
     * premature value
     */
    private byte isPremBeat;
    /**
     * array
     */
    private byte[] waveClass;
    /**
     * first valley
     */
    private int firstValley;

    public byte getAfibRstFlag() {
        return afibRstFlag;
    }

    public int getFirstValley() {
        return firstValley;
    }

    public byte getIsPremBeat() {
        return isPremBeat;
    }

    public float getMaxHr() {
        return maxHr;
    }

    public float getMeanHr() {
        return meanHr;
    }

    public byte getMeasureType() {
        return measureType;
    }

    public float getMinHr() {
        return minHr;
    }

    public float getPredictProb() {
        return predictProb;
    }

    public byte getPredictValue() {
        return predictValue;
    }

    public float getPremPredictProb() {
        return premPredictProb;
    }

    public byte getPremRstFlag() {
        return premRstFlag;
    }

    /**
     * Passes the stored array through ResultUtils.commonFunc and returns that call's result rather
     * than the field itself.
     */
    public int[] getRriArray() {
        int[] temp = rriArray;
        return ResultUtils.commonFunc(temp);
    }

    /**
     * rriArrayLen is set on its own and is not derived from or checked against rriArray, so the
     * two can disagree.
     */
    public int getRriArrayLen() {
        return rriArrayLen;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public byte[] getWaveClass() {
        byte[] temp = waveClass;
        return ResultUtils.commonFunc(temp);
    }

    public void setAfibRstFlag(byte afibRstFlag) {
        this.afibRstFlag = afibRstFlag;
    }

    public void setFirstValley(int firstValley) {
        this.firstValley = firstValley;
    }

    public void setIsPremBeat(byte isPremBeat) {
        this.isPremBeat = isPremBeat;
    }

    public void setMaxHr(float maxHr) {
        this.maxHr = maxHr;
    }

    public void setMeanHr(float meanHr) {
        this.meanHr = meanHr;
    }

    /**
     * Flags and types are bytes, so an int argument needs a (byte) cast, e.g. (byte) 130 gives
     * -126.
     */
    public void setMeasureType(byte measureType) {
        this.measureType = measureType;
    }

    public void setMinHr(float minHr) {
        this.minHr = minHr;
    }

    public void setPredictProb(float predictProb) {
        this.predictProb = predictProb;
    }

    public void setPredictValue(byte predictValue) {
        this.predictValue = predictValue;
    }

    public void setPremPredictProb(float premPredictProb) {
        this.premPredictProb = premPredictProb;
    }

    public void setPremRstFlag(byte premRstFlag) {
        this.premRstFlag = premRstFlag;
    }

    /**
     * The parameter goes through ResultUtils.commonFunc before being stored, so the field holds
     * that call's result; the getter applies the same call again on read.
     */
    public void setRriArray(int[] rriArray) {
        int[] temp = rriArray;
        this.rriArray = ResultUtils.commonFunc(temp);
    }

    public void setRriArrayLen(int rriArrayLen) {
        this.rriArrayLen = rriArrayLen;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Follows the same path as setRriArray, for the byte array: commonFunc on store and again in
     * getWaveClass.
     */
    public void setWaveClass(byte[] waveClass) {
        byte[] temp = waveClass;
        this.waveClass = ResultUtils.commonFunc(temp);
    }


}
