package com.huawei.hiresearch.bridge.model.common;

import com.google.gson.annotations.SerializedName;

/**
 * The mobile number a verification code is sent to.
 */
public class MobileInfo {
    @SerializedName("mobile")
    public String mobile;

    public MobileInfo() {
    }

    public MobileInfo(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }
}
