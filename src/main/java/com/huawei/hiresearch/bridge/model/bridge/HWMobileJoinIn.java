package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

/**
 * 使用手机号和帐号OpenId注册参与
 */
public class HWMobileJoinIn extends JoinReq {

    /**
     * 用户手机号
     */
    @SerializedName("mobile")
    public String mobile;

    /**
     * 用户唯一ID
     */
    @SerializedName("hwOpenId")
    public String hwOpenId;

    /**
     * 验证码
     */
    @SerializedName("verificationCode")
    public String verificationCode;

    /**
     * 空构造函数
     */
    public HWMobileJoinIn() {

    }

    /**
     * 有参构造函数
     *
     * @param mobile           手机号
     * @param hwOpenId         用户唯一ID
     * @param verificationCode 验证码
     */
    public HWMobileJoinIn(String mobile, String hwOpenId, String verificationCode) {
        // The three values are stored without validation. The inherited JoinReq fields are left
        // unset.
        this.mobile = mobile;
        this.hwOpenId = hwOpenId;
        this.verificationCode = verificationCode;
    }

    /**
     * 获取验证码
     *
     * @param verificationCode 不使用
     * @return 验证码
     */
    public String getVerificationCode(String verificationCode) {
        // Returns the stored field; the argument passed in is not used.
        return this.verificationCode;
    }

    /**
     * 获取手机号
     *
     * @return 手机号
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * 设置手机号
     *
     * @param mobile 手机号
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * 获取用户OpenId
     *
     * @return 用户OpenId
     */
    public String getHwOpenId() {
        return hwOpenId;
    }

    /**
     * 设置用户OpenId
     *
     * @param hwOpenId 用户OpenId
     */
    public void setHwOpenId(String hwOpenId) {
        this.hwOpenId = hwOpenId;
    }

    /**
     * 设置验证码
     *
     * @param verificationCode 验证码
     */
    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
