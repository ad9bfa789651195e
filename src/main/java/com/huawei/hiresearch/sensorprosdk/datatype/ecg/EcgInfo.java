/*
 * Holds one ECG record with a timestamp, a lead code and integer samples, and formats the
 * timestamp and samples as a comma-separated line.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.ecg;

/**
 * 心电数据
 */
public class EcgInfo {
    /**
     * 心电数据时间戳
     */
    private long ecgTimeStamp;

    /**
     * 导联类型
     */
    private int lead;

    /**
     * 心电数据
     */
    private int[] ecgData;



    public int[] getEcgData() {
        return ecgData;
    }

    public long getEcgTimeStamp() {
        return ecgTimeStamp;
    }

    public int getLead() {
        return lead;
    }


    public void setEcgData(int[] ecgData) {
        this.ecgData = ecgData;
    }

    public void setEcgTimeStamp(long ecgTimeStamp) {
        this.ecgTimeStamp = ecgTimeStamp;
    }

    public void setLead(int lead) {
        this.lead = lead;
    }

    /**
     * Uses the same layout as ActiveAtrialEcgInfo: timestamp 1000 with samples [3, -2] gives
     * "1000,3,-2". The lead value is left out, and a null array gives just the timestamp.
     */
    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(ecgTimeStamp);
        if (ecgData != null) {
            for (int item : ecgData) {
                stringBuffer.append(",");
                stringBuffer.append(item);
            }
        }
        return stringBuffer.toString();
    }
}
