/*
 * Holds one ppg record: a timestamp, a length, an array of peak amplitudes as longs and an array
 * of peaks as ints. It flattens them into one comma-separated line.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.sleep;

public class SleepPpgStruct {

    private int length;

    private long[] ppgPeakAmpArray;

    private int[] ppgPeakArray;

    private int timeStamp;


    public int getLength() {
        return length;
    }

    public long[] getPpgPeakAmpArray() {
        return ppgPeakAmpArray;
    }

    public int[] getPpgPeakArray() {
        return ppgPeakArray;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setPpgPeakAmpArray(long[] ppgPeakAmpArray) {
        this.ppgPeakAmpArray = ppgPeakAmpArray;
    }

    public void setPpgPeakArray(int[] ppgPeakArray) {
        this.ppgPeakArray = ppgPeakArray;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        // Writes the timestamp, the length, every amplitude, then every peak, each followed by a
        // comma. So timestamp 100, length 2, amps {5,6} and peaks {7,8} give 100,2,5,6,7,8, with a
        // trailing comma.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(this.timeStamp).append(",");
        stringBuffer.append(this.length).append(",");
        // The loops read the arrays directly, so a null array throws NullPointerException; length
        // is printed but not checked against the array sizes.
        for (long i : this.ppgPeakAmpArray) {
            stringBuffer.append(i).append(",");
        }
        for (long i : this.ppgPeakArray) {
            stringBuffer.append(i).append(",");
        }
        return stringBuffer.toString();
    }
}
