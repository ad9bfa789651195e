/*
 * Holds one timestamped PPG batch: a byte array of channel config, a channel length, an hzSize
 * value and eight separate int arrays, one per named channel. Every array is stored and returned
 * by reference and may be null. Nothing here ties channelLength or hzSize to the array lengths, or
 * decides which channels are filled.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.sensor;

import java.util.Arrays;

public class PPGDataArray {
    private long timeStamp;
    /**
     * Raw config bytes kept as given; this class does not read them.
     */
    private byte[] channelConfig;
    private int channelLength;
    private int hzSize;
    /**
     * The eight channel arrays are independent fields, each with its own getter and setter, and
     * any one left unset stays null.
     */
    private int[] ppgAMB1Values;
    private int[] ppgG1Values;
    private int[] ppgG2Values;
    private int[] ppgAMB2Values;
    private int[] ppgAMB3Values;
    private int[] ppgIRValues;
    private int[] ppgRedValues;
    private int[] ppgAMB4Values;

    public long getTimeStamp() {
        return timeStamp;
    }

    public byte[] getChannelConfig() {
        return channelConfig;
    }

    public int getChannelLength() {
        return channelLength;
    }

    public int getHzSize() {
        return hzSize;
    }

    public int[] getPpgAMB1Values() {
        return ppgAMB1Values;
    }

    public int[] getPpgG1Values() {
        return ppgG1Values;
    }

    public int[] getPpgG2Values() {
        return ppgG2Values;
    }

    public int[] getPpgAMB2Values() {
        return ppgAMB2Values;
    }

    public int[] getPpgAMB3Values() {
        return ppgAMB3Values;
    }

    public int[] getPpgIRValues() {
        return ppgIRValues;
    }

    public int[] getPpgRedValues() {
        return ppgRedValues;
    }

    public int[] getPpgAMB4Values() {
        return ppgAMB4Values;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setChannelConfig(byte[] channelConfig) {
        this.channelConfig = channelConfig;
    }

    public void setChannelLength(int channelLength) {
        this.channelLength = channelLength;
    }

    public void setHzSize(int hzSize) {
        this.hzSize = hzSize;
    }

    public void setPpgAMB1Values(int[] ppgAMB1Values) {
        this.ppgAMB1Values = ppgAMB1Values;
    }

    public void setPpgG1Values(int[] ppgG1Values) {
        this.ppgG1Values = ppgG1Values;
    }

    public void setPpgG2Values(int[] ppgG2Values) {
        this.ppgG2Values = ppgG2Values;
    }

    public void setPpgAMB2Values(int[] ppgAMB2Values) {
        this.ppgAMB2Values = ppgAMB2Values;
    }

    public void setPpgAMB3Values(int[] ppgAMB3Values) {
        this.ppgAMB3Values = ppgAMB3Values;
    }

    public void setPpgIRValues(int[] ppgIRValues) {
        this.ppgIRValues = ppgIRValues;
    }

    public void setPpgRedValues(int[] ppgRedValues) {
        this.ppgRedValues = ppgRedValues;
    }

    public void setPpgAMB4Values(int[] ppgAMB4Values) {
        this.ppgAMB4Values = ppgAMB4Values;
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" for any unset array instead of throwing, so this works on
        // a partly filled batch. The channels appear in field order, AMB1, G1, G2, AMB2, AMB3, IR,
        // Red, AMB4, which is the order to expect when reading logs.
        return "PPGDataArray{" +
                "timeStamp=" + timeStamp +
                ", channelConfig=" + Arrays.toString(channelConfig) +
                ", channelLength=" + channelLength +
                ", hzSize=" + hzSize +
                ", ppgAMB1Values=" + Arrays.toString(ppgAMB1Values) +
                ", ppgG1Values=" + Arrays.toString(ppgG1Values) +
                ", ppgG2Values=" + Arrays.toString(ppgG2Values) +
                ", ppgAMB2Values=" + Arrays.toString(ppgAMB2Values) +
                ", ppgAMB3Values=" + Arrays.toString(ppgAMB3Values) +
                ", ppgIRValues=" + Arrays.toString(ppgIRValues) +
                ", ppgRedValues=" + Arrays.toString(ppgRedValues) +
                ", ppgAMB4Values=" + Arrays.toString(ppgAMB4Values) +
                '}';
    }
}
