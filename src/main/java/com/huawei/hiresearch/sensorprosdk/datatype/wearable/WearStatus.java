/*
 * Holds one wear state sample as a timestamp and a state code; the no-arg constructor leaves both
 * at 0.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.wearable;

public class WearStatus {

    private int timeStamp;

    private int state;

    public WearStatus() {
    }

    public int getState() {
        return state;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        // Prints the timestamp, then the state, e.g. 100,1.
        return timeStamp + "," + state;
    }

    public WearStatus(int timeStamp, int state) {
        this.timeStamp = timeStamp;
        this.state = state;
    }
}
