/*
 * Base record shared by the inner data classes: the device that produced a sample, a data type
 * code, and the start and end time of the period it covers. Subclasses add measured values. Their
 * convert methods read the start time to derive the date, and some also use it as the timestamp.
 */
package com.huawei.hiresearch.sensor.model.bean.inner.base;

/**
 * 统一存放基础信息的类
 */
public class InnerDeviceBasicData {

    /**
     * 数据的设备信息
     */
    public InnerDeviceInfo deviceInfo;

    /**
     * 数据类型。
     */
    public int dataType;

    /**
     * 数据起始时间。
     */
    public long dataStartTime;

    /**
     * 数据结束时间。
     */
    public long dataEndTime;

    public InnerDeviceBasicData(InnerDeviceInfo deviceInfo, int dataType, long dataStartTime, long dataEndTime) {
        this.deviceInfo = deviceInfo;
        this.dataType = dataType;
        this.dataStartTime = dataStartTime;
        this.dataEndTime = dataEndTime;
    }

    /**
     * The no-argument constructor leaves deviceInfo null, so code reading it, such as the convert
     * methods and the InnerSportSumData copy constructor, checks it for null first.
     */
    public InnerDeviceBasicData() {
    }

    public int getDataType() {
        return dataType;
    }

    public long getDataStartTime() {
        return dataStartTime;
    }

    public long getDataEndTime() {
        return dataEndTime;
    }

    public InnerDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(InnerDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDataStartTime(long dataStartTime) {
        this.dataStartTime = dataStartTime;
    }

    public void setDataEndTime(long dataEndTime) {
        this.dataEndTime = dataEndTime;
    }
}
