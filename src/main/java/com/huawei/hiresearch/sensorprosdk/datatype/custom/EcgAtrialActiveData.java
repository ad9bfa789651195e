/*
 * Holds one ECG result record: a long timestamp, filtered ECG data as a String, a prediction
 * result, a hand selection and a heart rate, with a toString that dumps them on one line.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.custom;

public class EcgAtrialActiveData {
    private long timeStamp;
    private String ecgFilterData;
    private int predictRes;
    private int handSelection;
    private int heartRate;
    /**
     * The no-argument form sets heartRate to -1 while the other fields keep Java defaults (0 and
     * null), so -1 marks a heart rate not yet set; predictRes and handSelection start at 0.
     */
    public EcgAtrialActiveData() {
        heartRate = -1;
    }
    /**
     * Takes every field at once, so heartRate is whatever the caller passes, 0 or -1 included.
     */
    public EcgAtrialActiveData(long timeStamp, String ecgFilterData, int predictRes,
                               int handSelection, int heartRate) {
        this.timeStamp = timeStamp;
        this.ecgFilterData = ecgFilterData;
        this.predictRes = predictRes;
        this.handSelection = handSelection;
        this.heartRate = heartRate;
    }

    public String getEcgFilterData() {
        return ecgFilterData;
    }

    public int getHandSelection() {
        return handSelection;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getPredictRes() {
        return predictRes;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setEcgFilterData(String ecgFilterData) {
        this.ecgFilterData = ecgFilterData;
    }

    public void setHandSelection(int handSelection) {
        this.handSelection = handSelection;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setPredictRes(int predictRes) {
        this.predictRes = predictRes;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        // Prints ecgFilterData in full inside quotes, so a long filtered-data string makes an
        // equally long output line.
        return "EcgAtrialActiveData{" +
            "timeStamp=" + timeStamp +
            ", ecgFilterData='" + ecgFilterData + '\'' +
            ", predictRes=" + predictRes +
            ", handSelection=" + handSelection +
            ", heartRate=" + heartRate +
            '}';
    }
}
