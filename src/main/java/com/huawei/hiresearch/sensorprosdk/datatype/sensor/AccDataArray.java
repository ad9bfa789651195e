/*
 * Holds one timestamped batch of AccData samples, together with an integer config and a channel
 * size. Nothing here checks channelSize against the array length.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.sensor;

import java.util.Arrays;

public class AccDataArray {
    private int accConfig;
    private AccData[] accValueArray;
    private int channelSize;
    private long timeStamp;

    public int getAccConfig() {
        return accConfig;
    }

    public AccData[] getAccValueArray() {
        return accValueArray;
    }

    public int getChannelSize() {
        return channelSize;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setAccConfig(int accConfig) {
        this.accConfig = accConfig;
    }

    public void setAccValueArray(AccData[] accValueArray) {
        this.accValueArray = accValueArray;
    }

    public void setChannelSize(int channelSize) {
        this.channelSize = channelSize;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each element through its own toString, or "null" for a null
        // array, so the sample text depends on how AccData prints itself.
        return "AccDataArray{" +
                "accConfig=" + accConfig +
                ", channelSize=" + channelSize +
                ", timeStamp=" + timeStamp +
                ", accValueArray=" + Arrays.toString(accValueArray) +
                '}';
    }
}
