/*
 * Value object for one timestamped reading holding skin, mainboard and ambient temperatures in
 * degrees Celsius, a reserved value and a measure status, all floats except the long timestamp.
 * The no-argument constructor leaves every field at zero for setter-based filling, while the
 * six-argument constructor sets all of them at once. No accessor validates, rounds or converts.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.aragorn;

/**
 * TemperatureData data
 *
 */
public class TemperatureData {
    /**
     * Timestamp
     */
    private long timeStamp;
    /**
     * Temperature value, unit: degrees celsius.
     */
    private float skinTemperature;
    /**
     * Temperature value, unit: degrees celsius.
     */
    private float mainBoardTemperature;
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
    public float getMainBoardTemperature() {
        return mainBoardTemperature;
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
        // The timestamp is a long stored as passed; no unit is applied here.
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
    public void setMainBoardTemperature(float mainBoardTemperature) {
        this.mainBoardTemperature = mainBoardTemperature;
    }

    /**
     * set value
     */
    public void setMeasureStatus(float measureStatus) {
        // Status is kept as a float, so an int code such as 3 is widened to 3.0 on the way in.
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
        return "TemperatureData{" +
                "timeStamp=" + timeStamp +
                ", skinTemperature=" + skinTemperature +
                ", mainBoardTemperature=" + mainBoardTemperature +
                ", ambientTemperature=" + ambientTemperature +
                ", resrve=" + resrve +
                ", measureStatus=" + measureStatus +
                '}';
    }
    /**
     * constructor
     */
    public TemperatureData(){

    }
    /**
     * Parameter order is timestamp, skin, mainboard, ambient, resrve, status, which differs from
     * ContinuousTemperatureData, where body comes before skin; arguments are positional floats, so
     * a swapped order compiles and silently mislabels values.
     */
    public TemperatureData(long timeStamp,float skinTemperature,float mainBoardTemperature,float ambientTemperature,float resrve,float measureStatus){
        this.timeStamp = timeStamp;
        this.skinTemperature = skinTemperature;
        this.mainBoardTemperature = mainBoardTemperature;
        this.ambientTemperature = ambientTemperature;
        this.resrve = resrve;
        this.measureStatus = measureStatus;
    }
}
