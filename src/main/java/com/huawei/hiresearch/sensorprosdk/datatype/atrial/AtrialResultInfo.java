/*
 * Flat result record for one heart measurement, holding many of the same kinds of values as
 * AtrialResult plus prediction and status fields. Every array-like value (heart rate, indexes,
 * inside, outside, points, PPG, RRI and SQI data) is kept as a String, heart rates as short and
 * flags as byte. It has only plain accessors: nothing here parses those Strings, checks ranges or
 * keeps fields consistent with each other, so whoever fills the record decides how the Strings are
 * encoded.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.atrial;

/**
 * result info
 *
 */
public class AtrialResultInfo {
    /**
     * day
     */
    private String day;
    /**
     * average heart rate
     */
    private short averagehr;
    /**
     * heart rate
     */
    private String heartRateArr;
    /**
     * idx
     */
    private String heartRateArrIdx;
    /**
     * highest
     */
    private short highesthr;
    /**
     * inside
     */
    private String insideArr;
    /**
     * risk
     */
    private byte isInvokedRisk;
    /**
     * premature
     */
    private byte isPremBeat;
    /**
     * is up load
     */
    private byte isupload;
    /**
     * lowesthr
     */
    private short lowesthr;
    /**
     * outside
     */
    private String outsideArr;
    /**
     * points
     */
    private String points;
    /**
     * data
     */
    private String ppgData;
    /**
     * predict
     */
    private float predictProb;
    /**
     * premature predict
     */
    private float premPredictProb;
    /**
     * proposal
     */
    private int proposal;
    /**
     * rri
     */
    private String rriDataIdx;
    /**
     * sport
     */
    private int sportStatus;
    /**
     * sqi
     */
    private String sqiDataIdx;
    /**
     * time
     */
    private long time;
    /**
     * type
     */
    private byte type;

    /**
     * Heart rates are short, so int values must be cast by callers; a cast wraps outside -32768 to
     * 32767, e.g. (short) 40000 gives -25536.
     */
    public short getAveragehr() {
        return averagehr;
    }

    public String getDay() {
        return day;
    }

    public String getHeartRateArr() {
        return heartRateArr;
    }

    public String getHeartRateArrIdx() {
        return heartRateArrIdx;
    }

    public short getHighesthr() {
        return highesthr;
    }

    public String getInsideArr() {
        return insideArr;
    }

    /**
     * Flags are bytes, so an int such as 200 cast with (byte) becomes -56; values 0 to 127 pass
     * through unchanged.
     */
    public byte getIsInvokedRisk() {
        return isInvokedRisk;
    }

    public byte getIsPremBeat() {
        return isPremBeat;
    }

    public byte getIsupload() {
        return isupload;
    }

    public short getLowesthr() {
        return lowesthr;
    }

    public String getOutsideArr() {
        return outsideArr;
    }

    public String getPoints() {
        return points;
    }

    public String getPpgData() {
        return ppgData;
    }

    /**
     * Both probabilities are plain floats, with no range enforced here.
     */
    public float getPredictProb() {
        return predictProb;
    }

    public float getPremPredictProb() {
        return premPredictProb;
    }

    public int getProposal() {
        return proposal;
    }

    public String getRriDataIdx() {
        return rriDataIdx;
    }

    public int getSportStatus() {
        return sportStatus;
    }

    public String getSqiDataIdx() {
        return sqiDataIdx;
    }

    /**
     * time is a long stored as given; day is a separate String, and nothing keeps the two in step.
     */
    public long getTime() {
        return time;
    }

    public byte getType() {
        return type;
    }

    /**
     * Reads the typeArr field declared at the bottom of the class; Java lets methods use fields
     * declared after them.
     */
    public String getTypeArr() {
        return typeArr;
    }

    public void setAveragehr(short averagehr) {
        this.averagehr = averagehr;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setHeartRateArr(String heartRateArr) {
        this.heartRateArr = heartRateArr;
    }

    public void setHeartRateArrIdx(String heartRateArrIdx) {
        this.heartRateArrIdx = heartRateArrIdx;
    }

    public void setHighesthr(short highesthr) {
        this.highesthr = highesthr;
    }

    public void setInsideArr(String insideArr) {
        this.insideArr = insideArr;
    }

    public void setIsInvokedRisk(byte isInvokedRisk) {
        this.isInvokedRisk = isInvokedRisk;
    }

    public void setIsPremBeat(byte isPremBeat) {
        this.isPremBeat = isPremBeat;
    }

    /**
     * isupload is a byte like the other flags, so any value is accepted, not only 0 and 1.
     */
    public void setIsupload(byte isupload) {
        this.isupload = isupload;
    }

    public void setLowesthr(short lowesthr) {
        this.lowesthr = lowesthr;
    }

    public void setOutsideArr(String outsideArr) {
        this.outsideArr = outsideArr;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setPpgData(String ppgData) {
        this.ppgData = ppgData;
    }

    public void setPredictProb(float predictProb) {
        this.predictProb = predictProb;
    }

    public void setPremPredictProb(float premPredictProb) {
        this.premPredictProb = premPredictProb;
    }

    public void setProposal(int proposal) {
        this.proposal = proposal;
    }

    /**
     * rriDataIdx and sqiDataIdx are Strings, so the setter takes any text and the getter returns
     * it unparsed.
     */
    public void setRriDataIdx(String rriDataIdx) {
        this.rriDataIdx = rriDataIdx;
    }

    public void setSportStatus(int sportStatus) {
        this.sportStatus = sportStatus;
    }

    public void setSqiDataIdx(String sqiDataIdx) {
        this.sqiDataIdx = sqiDataIdx;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setTypeArr(String typeArr) {
        this.typeArr = typeArr;
    }

    /**
     * Declared after the accessors but behaves like any other private field; it is null until
     * setTypeArr runs.
     */
    private String typeArr;
}
