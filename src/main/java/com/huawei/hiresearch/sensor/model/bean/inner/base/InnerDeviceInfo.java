/*
 * Holds a device's Bluetooth name, model and unique identifier as plain strings; it is attached to
 * InnerDeviceBasicData records and read by the convert methods.
 */
package com.huawei.hiresearch.sensor.model.bean.inner.base;

/**
 * 存放设备信息的类
 */
public class InnerDeviceInfo {

    /**
     * 设备的蓝牙设备名称
     */
    public String deviceName;

    /**
     * 设备的型号信息
     */
    public String deviceModel;

    /**
     * 设备的唯一标识符
     */
    public String deviceUniqueCode;

    public InnerDeviceInfo() {
    }

    /**
     * Parameters come in unique code, name, model order, which differs from the field declaration
     * order; the InnerSportSumData copy constructor passes them in this order.
     */
    public InnerDeviceInfo(String deviceUniqueCode, String deviceName, String deviceModel) {
        this.deviceModel = deviceModel;
        this.deviceUniqueCode = deviceUniqueCode;
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceUniqueCode() {
        return deviceUniqueCode;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceUniqueCode(String deviceUniqueCode) {
        this.deviceUniqueCode = deviceUniqueCode;
    }
}
