/*
 * Plain holder for one GPS fix; every field has a getter and setter that store and return the
 * value as is, with no range check.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.gps;

/**
 * One GPS record of the band's research_gps.bin file: time (seconds) and position.
 */
public class GpsData {
    private long timestamp;

    /**
     * Text form of the time, stored on its own; setting timestamp does not update it, nor the
     * other way round.
     */
    private String timeStr;

    /**
     * Latitude and longitude are floats, so only about seven significant digits survive.
     */
    private float latitude;

    private float longitude;

    private float altitude;

    /**
     * Speed, accuracy and bearing are stored as given; a field never set reads as 0.
     */
    private float speed;

    private float accuracy;

    private float bearing;

    public long getTimestamp() {
        return timestamp;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public float getAltitude() {
        return altitude;
    }

    public float getSpeed() {
        return speed;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public float getBearing() {
        return bearing;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }
}
