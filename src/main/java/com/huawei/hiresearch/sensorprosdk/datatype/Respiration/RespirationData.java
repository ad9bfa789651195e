package com.huawei.hiresearch.sensorprosdk.datatype.Respiration;

/**
 * Respiration data
 *
 */
public class RespirationData {
    /**
     * timestamp
     */
    private long timeStamp;
    /**
     * Degree of confidence
     */
    private int confidence;
    /**
     * respiratory rate
     */
    private float respRate;

    /**
     * get confidence
     * @return confidence
     */
    public int getConfidence() {
        return confidence;
    }

    /**
     * get respiratory rate
     * @return respiratory rate
     */
    public float getRespRate() {
        // Returned as stored; no unit or range is enforced here.
        return respRate;
    }

    /**
     * get timestamp
     * @return timestamp
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * set confidence
     * @param confidence confidence
     */
    public void setConfidence(int confidence) {
        this.confidence = confidence;
    }

    /**
     * set respiratory rate
     * @param respRate respiratory rate
     */
    public void setRespRate(float respRate) {
        this.respRate = respRate;
    }

    /**
     * set timestamp
     * @param timeStamp timestamp
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Field order in the text matches declaration order: timeStamp, confidence, respRate.
     */
    @Override
    public String toString() {
        return "Respiration{" +
                "timeStamp=" + timeStamp +
                ", confidence=" + confidence +
                ", respRate=" + respRate +
                '}';
    }
    /**
     * Leaves all fields at zero for later filling through the setters.
     */
    public RespirationData(){

    }
    /**
     * Arguments go in the same order as the fields and the toString output.
     */
    public RespirationData(long timeStamp,int confidence,float respRate){
        this.timeStamp= timeStamp;
        this.confidence = confidence;
        this.respRate=respRate;
    }
}
