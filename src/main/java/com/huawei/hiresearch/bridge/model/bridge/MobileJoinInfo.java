/*
 * A join request, sent as JSON through Gson, that adds a phone number and a verification code to
 * the fields inherited from JoinReq, under the keys "mobile" and "verificationCode".
 */
package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

public class MobileJoinInfo extends JoinReq {

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("verificationCode")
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

    /**
     * Fills both values at once. The no-argument constructor leaves them null until the setters or
     * the public fields are assigned.
     */
    public MobileJoinInfo(String mobile, String verificationCode) {
        this.mobile = mobile;
        this.verificationCode = verificationCode;
    }

    /**
     * Returns the stored field; the argument passed in is not used.
     */
    public String getVerificationCode(String verificationCode) {
        return this.verificationCode;
    }
}
