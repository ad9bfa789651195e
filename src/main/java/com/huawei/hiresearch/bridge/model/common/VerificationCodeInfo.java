/*
 * Pairs a mobile number with the verification code sent to it, serialized by Gson under the keys
 * "mobile" and "verificationCode". The no-argument constructor lets Gson build the object before
 * filling its fields.
 */
package com.huawei.hiresearch.bridge.model.common;

import com.google.gson.annotations.SerializedName;

/**
 * A mobile number and the verification code sent to it.
 */
public class VerificationCodeInfo {
    @SerializedName("mobile")
    public String mobile;

    @SerializedName("verificationCode")
    public String verificationCode;

    public VerificationCodeInfo() {
    }

    public VerificationCodeInfo(String mobile, String verificationCode) {
        this.mobile = mobile;
        this.verificationCode = verificationCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getVerificationCode() {
        return verificationCode;
    }
}
