/*
 * Request holder for one device token string, reachable by public field or accessor pair.
 */
package com.huawei.hiresearch.bridge.model.device;

public class DeviceTokenInfoReq {
    public String deviceToken;

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

}
