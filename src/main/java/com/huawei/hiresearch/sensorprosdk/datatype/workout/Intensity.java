/*
 * Holds a series of intensity values that starts at one timestamp, and renders the series as a
 * labelled string.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.workout;

public class Intensity {

    private int startTimeStamp;

    private int[] intensity;

    public Intensity(int startTimeStamp, int[] intensity) {
        this.startTimeStamp = startTimeStamp;
        this.intensity = intensity;
    }

    public int[] getIntensity() {
        return intensity;
    }

    public int getStartTimeStamp() {
        return startTimeStamp;
    }

    public void setIntensity(int[] intensity) {
        this.intensity = intensity;
    }

    public void setStartTimeStamp(int startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    @Override
    public String toString() {
        // Each value is followed by a comma, so start 10 with {3,4} gives
        // startTimeStamp=10,intensity=[3,4,]. A null array throws NullPointerException in the
        // loop.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("startTimeStamp=").append(startTimeStamp).append(",intensity=[");
        for (int i : intensity) {
            stringBuilder.append(i).append(",");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
