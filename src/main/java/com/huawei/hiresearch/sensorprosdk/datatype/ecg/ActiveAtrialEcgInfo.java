/*
 * Pairs a timestamp with a list of ECG values and formats both as one comma-separated line.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.ecg;

import java.util.List;

/**
 * 房颤数据
 */
public class ActiveAtrialEcgInfo {
    /**
     * 心电数据时间戳
     */
    private long ecgTimeStamp;

    /**
     * 心电数据
     */
    private List<Double> ecgData;


    public List<Double> getEcgData() {
        return ecgData;
    }

    public long getEcgTimeStamp() {
        return ecgTimeStamp;
    }

    public void setEcgData(List<Double> ecgData) {
        this.ecgData = ecgData;
    }

    public void setEcgTimeStamp(long ecgTimeStamp) {
        this.ecgTimeStamp = ecgTimeStamp;
    }

    /**
     * Writes the timestamp, then a comma before each value in list order, so timestamp 1000 with
     * values [0.5, 1.0] gives "1000,0.5,1.0". A null or empty list gives just "1000". A null
     * element throws NullPointerException when it is unboxed to double.
     */
    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(ecgTimeStamp);
        if (ecgData != null) {
            for (double item : ecgData) {
                stringBuffer.append(",");
                stringBuffer.append(item);
            }
        }
        return stringBuffer.toString();
    }
}
