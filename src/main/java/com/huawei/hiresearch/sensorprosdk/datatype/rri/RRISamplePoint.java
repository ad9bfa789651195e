/*
 * Groups a timestamp, a list of peak indices and a list of RRIBasicPoint quality pairs. The lists
 * are stored and returned by reference, so changes made through a getter alter this object.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.rri;

import java.util.List;

public class RRISamplePoint {
    private List<RRIBasicPoint> dataArray;
    private List<Integer> peakIdxes;
    private long timeStamp;

    public List<RRIBasicPoint> getDataArray() {
        return dataArray;
    }

    public List<Integer> getPeakIdxes() {
        return peakIdxes;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setDataArray(List<RRIBasicPoint> dataArray) {
        this.dataArray = dataArray;
    }

    public void setPeakIdxes(List<Integer> peakIdxes) {
        this.peakIdxes = peakIdxes;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        // Prints dataArray under the label rriBasicArray, with newlines between the parts; null
        // lists print as "null".
        return "\n" + "RRISamplePoint{" + "\n" + "timeStamp=" + timeStamp + "\n" + ", peakIdxes=" + "\n" + peakIdxes + "\n" + ", rriBasicArray=" + "\n" + dataArray + '}';
    }
}
