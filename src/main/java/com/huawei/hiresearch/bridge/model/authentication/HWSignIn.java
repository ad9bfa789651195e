/*
 * Parcelable and Gson-mapped sign-in request that adds three hw values (open id, access token,
 * auth code) to the project code held by SignIn. Parcel data is the SignIn part first, then these
 * three strings, and the Parcel constructor reads them back in that order through super(in).
 * clone, equals and hashCode all work from the same four values.
 */
package com.huawei.hiresearch.bridge.model.authentication;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hiresearch.common.utli.gson.GsonUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * hms登录
 */
public class HWSignIn extends SignIn implements Serializable, Parcelable {
    @SerializedName("hwOpenId")
    public String hwOpenId = null;

    @SerializedName("hwAccessToken")
    public String hwAccessToken = null;

    @SerializedName("hwAuthCode")
    public String hwAuthCode = null;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes projectCode first, then this class appends open id, access token and
        // auth code. The Parcel constructor must read them in that order.
        super.writeToParcel(dest, flags);
        if (dest != null) {
            dest.writeString(this.hwOpenId);
            dest.writeString(this.hwAccessToken);
            dest.writeString(this.hwAuthCode);
        }
    }

    public static final Creator<HWSignIn> CREATOR = new Creator<HWSignIn>() {
        @Override
        public HWSignIn createFromParcel(Parcel in) {
            return new HWSignIn(in);
        }

        @Override
        public HWSignIn[] newArray(int size) {
            return new HWSignIn[size];
        }
    };

    /**
     * 初始化。
     */
    public HWSignIn() {
    }

    /**
     * 初始化。
     *
     * @param projectCode      项目编码
     * @param hwOpenId        hms登录openid
     * @param hwAccessToken   hms登录令牌
     * @param hwAuthCode      hms登录授权码
     */
    public HWSignIn(String projectCode, String hwOpenId, String hwAccessToken, String hwAuthCode) {
        super(projectCode);
        this.hwOpenId = hwOpenId;
        this.hwAccessToken = hwAccessToken;
        this.hwAuthCode = hwAuthCode;
    }

    public HWSignIn(Parcel in) {
        // Reads projectCode through the parent before the three hw strings, matching
        // writeToParcel. A null Parcel leaves all three as null.
        super(in);
        if (in != null) {
            hwOpenId = in.readString();
            hwAccessToken = in.readString();
            hwAuthCode = in.readString();
        }
    }

    /**
     * 克隆方法
     *
     * @return Object类型。
     */
    @Override
    public Object clone() {
        // Builds a new object through the constructor rather than super.clone, so the copy has the
        // same four field values and is of type HWSignIn.
        return new HWSignIn(getProjectCode(), this.hwOpenId, this.hwAccessToken, this.hwAuthCode);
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
        // getClass comparison keeps HWSignIn from equaling a SignIn or an HWMobileSignIn that
        // holds the same project code and hw values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HWSignIn that = (HWSignIn) o;
        // Equal only when the project code and all three hw values match, with null equal to null.
        return Objects.equals(getProjectCode(), that.getProjectCode()) &&
                Objects.equals(hwOpenId, that.getHwOpenId()) &&
                Objects.equals(hwAccessToken, that.getHwAccessToken()) &&
                Objects.equals(hwAuthCode, that.getHwAuthCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getHwAccessToken() {
        return hwAccessToken;
    }

    public String getHwAuthCode() {
        return hwAuthCode;
    }

    public String getHwOpenId() {
        return hwOpenId;
    }

    /**
     * 获取哈希码。
     *
     * @return 哈希码
     */
    @Override
    public int hashCode() {
        // Hashes the same four values equals compares, keeping equal objects at equal hash codes.
        return Objects.hash(getProjectCode(), hwOpenId, hwAccessToken, hwAuthCode);
    }

    public void setHwAccessToken(String hwAccessToken) {
        this.hwAccessToken = hwAccessToken;
    }

    public void setHwAuthCode(String hwAuthCode) {
        this.hwAuthCode = hwAuthCode;
    }

    public void setHwOpenId(String hwOpenId) {
        this.hwOpenId = hwOpenId;
    }

    /**
     * 获取json格式的String。
     *
     * @return json格式的String。
     */
    @Override
    public String toString() {
        return GsonUtils.toString(this);
    }
}
