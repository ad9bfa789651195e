/*
 * Value object for one timestamped reading holding body, skin and ambient temperatures in degrees
 * Celsius, plus a reserved value and a measure status, both stored as float. It can be built empty
 * and filled through setters, or built in one step with the six-argument constructor; nothing is
 * validated or converted on the way in or out.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.aragorn;

/**
 * ContinuousTemperatureData data
 *
 */
public class ContinuousTemperatureData {
    /**
     * Timestamp
     */
    private long timeStamp;
    /**
     * Temperature value, unit: degrees celsius.
     */
    private float bodyTemperature;
    /**
     * Temperature value, unit: degrees celsius.
     */
    private float skinTemperature;
    /**
     * Temperature value, unit: degrees celsius.
     */
    private float ambientTemperature;
    /**
     * reserve
     */
    private float resrve;
    /**
     * measure status
     */
    private float measureStatus;

    /**
     * get value
     */
    public float getAmbientTemperature() {
        return ambientTemperature;
    }

    /**
     * get value
     */
    public float getBodyTemperature() {
        return bodyTemperature;
    }

    /**
     * get value
     */
    public float getMeasureStatus() {
        return measureStatus;
    }

    /**
     * get value
     */
    public float getResrve() {
        return resrve;
    }

    /**
     * get value
     */
    public float getSkinTemperature() {
        return skinTemperature;
    }

    /**
     * get value
     */
    public long getTimeStamp() {
        // The timestamp is a long stored as passed; no unit or epoch is applied here.
        return timeStamp;
    }

    /**
     * set value
     */
    public void setAmbientTemperature(float ambientTemperature) {
        this.ambientTemperature = ambientTemperature;
    }

    /**
     * set value
     */
    public void setBodyTemperature(float bodyTemperature) {
        this.bodyTemperature = bodyTemperature;
    }

    /**
     * set value
     */
    public void setMeasureStatus(float measureStatus) {
        // measureStatus is a float like the temperatures, so a status passed in as an int is
        // widened, e.g. 2 becomes 2.0.
        this.measureStatus = measureStatus;
    }

    /**
     * set value
     */
    public void setResrve(float resrve) {
        this.resrve = resrve;
    }

    /**
     * set value
     */
    public void setSkinTemperature(float skinTemperature) {
        this.skinTemperature = skinTemperature;
    }

    /**
     * set value
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        // Prints all six fields in declaration order, with resrve spelled as the field is.
        return "ContinuousTemperatureData{" +
                "timeStamp=" + timeStamp +
                ", bodyTemperature=" + bodyTemperature +
                ", skinTemperature=" + skinTemperature +
                ", ambientTemperature=" + ambientTemperature +
                ", resrve=" + resrve +
                ", measureStatus=" + measureStatus +
                '}';
    }

    /**
     * constructor
     */
    public ContinuousTemperatureData(){

    }

    /**
     * constructor
     */
    public ContinuousTemperatureData(long timeStamp,float bodyTemperature,float skinTemperature,float ambientTemperature,float resrve,float measureStatus){
        // Arguments come in the order timestamp, body, skin, ambient, resrve, status;
        // TemperatureData's constructor puts skin first and mainboard second, and since all are
        // positional floats, a swapped order compiles and mislabels readings.
        this.timeStamp = timeStamp;
        this.bodyTemperature = bodyTemperature;
        this.skinTemperature = skinTemperature;
        this.ambientTemperature = ambientTemperature;
        this.resrve = resrve;
        this.measureStatus = measureStatus;
    }

}
