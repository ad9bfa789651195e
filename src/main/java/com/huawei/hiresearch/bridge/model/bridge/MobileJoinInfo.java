package com.huawei.hiresearch.bridge.model.bridge;

import json.JsonFieldName;

/**
 * Join request carrying a mobile number and verification code on top of the JoinReq fields.
 */
public class MobileJoinInfo extends JoinReq {

    @JsonFieldName("mobile")
    public String mobile;

    @JsonFieldName("verificationCode")
    public String verificationCode;

    public MobileJoinInfo() {
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public MobileJoinInfo(String mobile, String verificationCode) {
        this.mobile = mobile;
        this.verificationCode = verificationCode;
    }

    /**
     * Returns the argument passed in, not the stored field.
     */
    public String getVerificationCode(String verificationCode) {
        return verificationCode;
    }
}
