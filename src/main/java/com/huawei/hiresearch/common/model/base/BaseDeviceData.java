/*
 * Extends the day-based BaseData with three free-form strings about the source device, so each
 * record carries its day, its external id and the device it came from.
 */
package com.huawei.hiresearch.common.model.base;

/**
 * 带来源设备信息的数据
 */
public class BaseDeviceData extends BaseData {
    private String deviceName;

    private String deviceModel;

    /**
     * Held as given; no format or uniqueness is enforced here.
     */
    private String deviceUniqueCode;

    public BaseDeviceData() {
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceUniqueCode() {
        return deviceUniqueCode;
    }

    public void setDeviceUniqueCode(String deviceUniqueCode) {
        this.deviceUniqueCode = deviceUniqueCode;
    }
}
