/*
 * Parcelable and Gson-mapped sign-in request that adds a mobile number and a verification code to
 * the project code held by SignIn. Parcel data is projectCode, mobile and verificationCode in that
 * order, written by writeToParcel and read by the Parcel constructor through super(in). Equality
 * and hashing use those three values.
 */
package com.huawei.hiresearch.bridge.model.authentication;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hiresearch.common.utli.gson.GsonUtils;

import java.io.Serializable;
import java.util.Objects;

public class MobileSignIn extends SignIn implements Serializable, Parcelable {
    // 手机号
    @SerializedName("mobile")
    public String mobile;

    // 验证码
    @SerializedName("verificationCode")
    public String verificationCode;

    /**
     * 初始化。
     */
    public MobileSignIn() {
    }

    /**
     * 初始化。
     *
     * @param projectCode 项目编码
     * @param mobile 手机号
     * @param verificationCode 验证码
     */
    public MobileSignIn(String projectCode, String mobile, String verificationCode) {
        super(projectCode);
        // super(projectCode) has already assigned the same value, so after this line projectCode
        // still equals the argument.
        setProjectCode(projectCode);
        this.mobile = mobile;
        this.verificationCode = verificationCode;
    }

    public MobileSignIn(Parcel in) {
        // Reads projectCode through the parent first, then mobile and verificationCode, matching
        // writeToParcel. A null Parcel leaves both strings null.
        super(in);
        if (in != null) {
            mobile = in.readString();
            verificationCode = in.readString();
        }
    }

    public static final Creator<MobileSignIn> CREATOR = new Creator<MobileSignIn>() {
        @Override
        public MobileSignIn createFromParcel(Parcel in) {
            return new MobileSignIn(in);
        }

        @Override
        public MobileSignIn[] newArray(int size) {
            return new MobileSignIn[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass comparison means a MobileSignIn never equals a SignIn or an HWMobileSignIn with
        // the same values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MobileSignIn that = (MobileSignIn) o;
        return Objects.equals(getProjectCode(), that.getProjectCode()) && Objects.equals(getMobile(), that.getMobile())
            && Objects.equals(getVerificationCode(), that.getVerificationCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMobile() {
        return mobile;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values equals compares.
        return Objects.hash(getProjectCode(), getMobile(), getVerificationCode());
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    @Override
    public String toString() {
        return GsonUtils.toString(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unlike the other subclasses, the parent call sits inside the null check, so a null
        // destination writes nothing at all. The order projectCode, mobile, verificationCode
        // matches the Parcel constructor.
        if (dest != null) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.mobile);
            dest.writeString(this.verificationCode);
        }
    }
}
