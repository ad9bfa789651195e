/*
 * Holds one int heart-rate sample with an int timestamp, and prints the pair as "timestamp,value".
 */
package com.huawei.hiresearch.sensorprosdk.datatype.hr;

/**
 * 描述： 描述HrData属性
 *
 */
public class HrData {
    private int hrValue;    //心率
    private int dataStamp;  //时间戳

    public HrData(int dataStamp, int hr) {
        this.hrValue = hr;
        this.dataStamp = dataStamp;
    }

    public HrData(int hr) {
        this.hrValue = hr;
        // Dividing milliseconds by 1000 keeps whole epoch seconds before the narrowing cast, e.g.
        // 1700000000123 ms becomes 1700000000.
        this.dataStamp = (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * Leaves both the value and the timestamp at zero until the setters run.
     */
    public HrData() {
    }

    public int getDataStamp() {
        return dataStamp;
    }

    public int getHrValue() {
        return hrValue;
    }

    public void setDataStamp(int dataStamp) {
        this.dataStamp = dataStamp;
    }

    public void setHrValue(int hrValue) {
        this.hrValue = hrValue;
    }

    @Override
    public String toString() {
        // Prints the timestamp before the value with no space, e.g. "1700000000,72".
        return dataStamp + "," + getHrValue();
    }
}
