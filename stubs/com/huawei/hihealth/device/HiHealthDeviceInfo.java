// Stand-in for the phone health kit's device info (an outside SDK that no registry serves): the
// device a record came from.
package com.huawei.hihealth.device;

public class HiHealthDeviceInfo {
    private final String deviceUniqueCode;
    private final String deviceName;
    private final String deviceModel;

    public HiHealthDeviceInfo(String deviceUniqueCode, String deviceName, String deviceModel) {
        this.deviceUniqueCode = deviceUniqueCode;
        this.deviceName = deviceName;
        this.deviceModel = deviceModel;
    }

    public String getDeviceUniqueCode() {
        return deviceUniqueCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }
}
