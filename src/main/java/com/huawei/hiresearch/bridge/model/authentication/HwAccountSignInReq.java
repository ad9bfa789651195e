/*
 * Plain Gson-mapped request holding an hw open id, a project code and an hw auth code. It has no
 * access token and is not Parcelable. Fields are written as the JSON keys "hwOpenId",
 * "projectCode" and "hwAuthCode".
 */
package com.huawei.hiresearch.bridge.model.authentication;

import com.google.gson.annotations.SerializedName;

public class HwAccountSignInReq {
    /**
     * hms登录openID
     */
    @SerializedName("hwOpenId")
    public String HWOpenId;

    /**
     * 项目编码
     */
    @SerializedName("projectCode")
    public String projectCode;

    /**
     * hms登录授权码
     */
    @SerializedName("hwAuthCode")
    public String HWAuthCode;

    /**
     * The argument order is open id, project code, auth code, which differs from the sign-in
     * classes that take the project code first.
     */
    public HwAccountSignInReq(String HWOpenId, String projectCode, String HWAuthCode) {
        this.HWOpenId = HWOpenId;
        this.projectCode = projectCode;
        this.HWAuthCode = HWAuthCode;
    }

    public String getHWAuthCode() {
        return HWAuthCode;
    }

    public String getHWOpenId() {
        return HWOpenId;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setHWAuthCode(String HWAuthCode) {
        this.HWAuthCode = HWAuthCode;
    }

    public void setHWOpenId(String HWOpenId) {
        this.HWOpenId = HWOpenId;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }
}
