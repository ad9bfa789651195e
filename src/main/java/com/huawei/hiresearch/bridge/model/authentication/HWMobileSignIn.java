/*
 * Parcelable and Gson-mapped sign-in request that adds a mobile number, a verification code and
 * three hw values (open id, access token, auth code) to the project code held by SignIn. Parcel
 * data is the SignIn part first, then these five strings in field order, and the Parcel
 * constructor reads them back in that same order through super(in). Equality and hashing cover the
 * project code and all five strings.
 */
package com.huawei.hiresearch.bridge.model.authentication;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hiresearch.common.utli.gson.GsonUtils;

import java.io.Serializable;
import java.util.Objects;

public class HWMobileSignIn extends SignIn implements Serializable, Parcelable {
    // 手机号
    @SerializedName("mobile")
    public String mobile;

    // 验证码
    @SerializedName("verificationCode")
    public String verificationCode;

    /**
     * The JSON key is "hwOpenId", while the Java field is HWOpenId; the getter and setter use the
     * getHwOpenId spelling. The two fields below follow the same pattern.
     */
    @SerializedName("hwOpenId")
    public String HWOpenId = null;

    @SerializedName("hwAccessToken")
    public String HWAccessToken = null;

    @SerializedName("hwAuthCode")
    public String HWAuthCode = null;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes projectCode first, and the Parcel constructor reads it back first
        // through super(in) before the five strings below.
        super.writeToParcel(dest, flags);
        if (dest != null) {
            // The order mobile, verificationCode, HWOpenId, HWAccessToken, HWAuthCode must match
            // the reads in the Parcel constructor.
            dest.writeString(this.mobile);
            dest.writeString(this.verificationCode);
            dest.writeString(this.HWOpenId);
            dest.writeString(this.HWAccessToken);
            dest.writeString(this.HWAuthCode);
        }
    }

    public static final Creator<HWMobileSignIn> CREATOR = new Creator<HWMobileSignIn>() {
        @Override
        public HWMobileSignIn createFromParcel(Parcel in) {
            return new HWMobileSignIn(in);
        }

        @Override
        public HWMobileSignIn[] newArray(int size) {
            return new HWMobileSignIn[size];
        }
    };

    /**
     * 初始化。
     */
    public HWMobileSignIn() {
    }

    /**
     * 初始化。
     *
     * @param projectCode      项目编码
     * @param mobile           手机号
     * @param verificationCode 验证码
     */
    public HWMobileSignIn(String projectCode, String mobile, String verificationCode, String HWOpenId, String HWAccessToken, String HWAuthCode) {
        // Takes the project code first, then the six-argument order mobile, code, open id, access
        // token, auth code.
        super(projectCode);
        this.mobile = mobile;
        this.verificationCode = verificationCode;
        this.HWOpenId = HWOpenId;
        this.HWAccessToken = HWAccessToken;
        this.HWAuthCode = HWAuthCode;
    }

    public HWMobileSignIn(Parcel in) {
        // Consumes projectCode before this class's fields, mirroring writeToParcel.
        super(in);
        if (in != null) {
            mobile = in.readString();
            verificationCode = in.readString();
            HWOpenId = in.readString();
            HWAccessToken = in.readString();
            HWAuthCode = in.readString();
        }
    }

    /**
     * 判断对象是否相等
     *
     * @param o Object类型。
     * @return boolean类型，对象相等为true，不相等为false。
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof means an HWMobileSignIn never equals a plain SignIn or
        // an HWSignIn, even with matching values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HWMobileSignIn that = (HWMobileSignIn) o;
        // Two requests are equal only when the project code and all five strings match, with null
        // equal to null.
        return Objects.equals(getProjectCode(), that.getProjectCode()) && Objects.equals(getMobile(), that.getMobile())
                && Objects.equals(getVerificationCode(), that.getVerificationCode()) &&
                Objects.equals(getHwOpenId(), that.getHwOpenId()) &&
                Objects.equals(getHwAccessToken(), that.getHwAccessToken()) &&
                Objects.equals(getHwAuthCode(), that.getHwAuthCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getHwAccessToken() {
        return HWAccessToken;
    }

    public String getHwAuthCode() {
        return HWAuthCode;
    }

    public String getHwOpenId() {
        return HWOpenId;
    }

    /**
     * 获取手机号。
     *
     * @return 手机号
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * 获取验证码。
     *
     * @return 验证码
     */
    public String getVerificationCode() {
        return verificationCode;
    }

    /**
     * 获取哈希码。
     *
     * @return 哈希码
     */
    @Override
    public int hashCode() {
        // Hashes the same six values equals compares, so equal objects get equal hash codes; a
        // field added to one method must be added to the other.
        return Objects.hash(getProjectCode(), getMobile(), getVerificationCode(), getHwOpenId(), getHwAccessToken(), getHwAuthCode());
    }

    public void setHwAccessToken(String hwAccessToken) {
        HWAccessToken = hwAccessToken;
    }

    public void setHwAuthCode(String hwAuthCode) {
        HWAuthCode = hwAuthCode;
    }

    public void setHwOpenId(String hwOpenId) {
        HWOpenId = hwOpenId;
    }

    /**
     * 设置手机号。
     *
     * @param mobile 手机号
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * 设置验证码。
     *
     * @param verificationCode 验证码
     */
    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    /**
     * 获取json格式的String。
     *
     * @return json格式的String。
     */
    @Override
    public String toString() {
        // Renders the object as JSON through GsonUtils, so the keys follow the SerializedName
        // names.
        return GsonUtils.toString(this);
    }
}
