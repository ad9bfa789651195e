/*
 * Holds one timestamped magnetometer batch in two forms, a MagData array and a MagIntData array.
 * They can be filled through the three-argument constructor or through the setters.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.sensor;

import java.util.Arrays;

public class MagDataArray {
    private long timeStamp;
    private MagData[] magValueArray;
    private MagIntData[] magValueIntArray;

    public long getTimeStamp() {
        return timeStamp;
    }
    public MagData[] getMagValueArray() {
        return magValueArray;
    }
    public MagIntData[] getMagValueIntArray() {
        return magValueIntArray;
    }
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
    public void setMagValueArray(MagData[] magValueArray) {
        this.magValueArray = magValueArray;
    }
    public void setMagValueIntArray(MagIntData[] magValueIntArray) {
        this.magValueIntArray = magValueIntArray;
    }
    @Override
    public String toString() {
        // MagIntData elements print with the label MagData, so both arrays in this output can
        // carry that tag; an unset array prints as "null".
        return "MagDataArray{" +
                "timeStamp=" + timeStamp +
                ", magValueArray=" + Arrays.toString(magValueArray) +
                ", magValueIntArray=" + Arrays.toString(magValueIntArray) +
                '}';
    }

    /**
     * Stores the given arrays as they are, so later edits the caller makes to them show through
     * here.
     */
    public MagDataArray(long timeStamp, MagData[] magValueArray, MagIntData[] magValueIntArray) {
        this.timeStamp = timeStamp;
        this.magValueArray = magValueArray;
        this.magValueIntArray = magValueIntArray;
    }

    /**
     * Leaves timeStamp at zero and both arrays null until the setters run.
     */
    public MagDataArray() {

    }
}
