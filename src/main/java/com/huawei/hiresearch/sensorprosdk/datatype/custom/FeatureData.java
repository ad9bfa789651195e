/*
 * Gathers seven kinds of collected readings in one object: heart rate, RRI, blood oxygen, ECG, raw
 * sensor, temperature and posture. They are filled either all at once through the seven-argument
 * constructor or one at a time through the setters, and read back through the matching getters. No
 * field depends on another, so the setters may be called in any order. A field that was never set
 * stays null.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.custom;

import com.huawei.hiresearch.sensorprosdk.datatype.aragorn.TemperatureData;
import com.huawei.hiresearch.sensorprosdk.datatype.ecg.EcgInfo;
import com.huawei.hiresearch.sensorprosdk.datatype.hr.HrData;
import com.huawei.hiresearch.sensorprosdk.datatype.motionsensor.PostureData;
import com.huawei.hiresearch.sensorprosdk.datatype.rri.RRIData;
import com.huawei.hiresearch.sensorprosdk.datatype.sensor.SensorData;
import com.huawei.hiresearch.sensorprosdk.datatype.spo2.RealTimeSpo2Data;

/**
 * 采集的必要数据。
 */
public class FeatureData {
    /**
     * 心率
     */
    private HrData hrData;

    /**
     * RRI数据
     */
    private RRIData realTimeRriData;

    /**
     * 血氧数据
     */
    private RealTimeSpo2Data spo2RawData;

    /**
     * 心电数据
     */
    private EcgInfo ecgInfo;

    /**
     * 传感器数据
     */
    private SensorData sensorData;

    /**
     * 体温数据
     */
    private TemperatureData temperatureData;
    /**
     * 姿态数据
     */
    private PostureData postureData;

    public EcgInfo getEcgInfo() {
        return ecgInfo;
    }

    public HrData getHrData() {
        return hrData;
    }

    public PostureData getPostureData() {
        return postureData;
    }

    public RRIData getRealTimeRriData() {
        return realTimeRriData;
    }

    public SensorData getSensorData() {
        return sensorData;
    }

    public RealTimeSpo2Data getSpo2RawData() {
        return spo2RawData;
    }

    public TemperatureData getTemperatureData() {
        return temperatureData;
    }

    public void setEcgInfo(EcgInfo ecgInfo) {
        this.ecgInfo = ecgInfo;
    }

    public void setHrData(HrData hrData) {
        this.hrData = hrData;
    }

    public void setPostureData(PostureData postureData) {
        this.postureData = postureData;
    }

    public void setRealTimeRriData(RRIData realTimeRriData) {
        this.realTimeRriData = realTimeRriData;
    }

    public void setSensorData(SensorData sensorData) {
        this.sensorData = sensorData;
    }

    public void setSpo2RawData(RealTimeSpo2Data spo2RawData) {
        this.spo2RawData = spo2RawData;
    }

    public void setTemperatureData(TemperatureData temperatureData) {
        this.temperatureData = temperatureData;
    }

    /**
     * Leaves all seven readings null, so a caller filling the object through setters can set only
     * the kinds it has.
     */
    public FeatureData() {
    }

    @Override
    public String toString() {
        // Null readings print as the word "null", so a partial object still prints without error.
        // Example: with only hrData set, every other field shows "=null".
        return "FeatureData{" +
                "hrData=" + hrData +
                ", realTimeRriData=" + realTimeRriData +
                ", spo2RawData=" + spo2RawData +
                ", ecgInfo=" + ecgInfo +
                ", sensorData=" + sensorData +
                ", temperatureData=" + temperatureData +
                ", postureData=" + postureData +
                '}';
    }

    /**
     * The arguments follow the same order as the fields and toString. Swapping two arguments of
     * different types fails to compile, but any of them may be passed as null.
     */
    public FeatureData(HrData hrData, RRIData realTimeRriData, RealTimeSpo2Data spo2RawData, EcgInfo ecgInfo, SensorData sensorData, TemperatureData temperatureData, PostureData postureData) {
        this.hrData = hrData;
        this.realTimeRriData = realTimeRriData;
        this.spo2RawData = spo2RawData;
        this.ecgInfo = ecgInfo;
        this.sensorData = sensorData;
        this.temperatureData = temperatureData;
        this.postureData = postureData;
    }
}
