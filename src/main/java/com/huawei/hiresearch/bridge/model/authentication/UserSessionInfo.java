/*
 * Parcelable and Gson-mapped session state returned after sign-in: a session token, an optional
 * expiry, a reauth token, a health code and an int status. The Java field names differ from the
 * JSON keys given in SerializedName. The parcel carries status, sessionToken, expireAt and
 * reauthToken but not healthCode, and the Parcel constructor reads them back in that order.
 */
package com.huawei.hiresearch.bridge.model.authentication;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hiresearch.common.utli.gson.GsonUtils;

public class UserSessionInfo implements Parcelable {
    /**
     * The JSON keys differ from the field names here and below: "bridgeSession" maps to
     * sessionToken, "accessToken" to reauthToken, and "healthId" to healthCode.
     */
    @SerializedName("bridgeSession")
    public String sessionToken = null;

    @SerializedName("expireAt")
    public Long expireAt = null;

    /**
     * Starts as an empty string rather than null. The default constructor and a null Parcel both
     * keep that empty string.
     */
    @SerializedName("accessToken")
    public String reauthToken = "";

    @SerializedName("healthId")
    public String healthCode = null;

    /**
     * Has no SerializedName, so Gson uses the field name "status". It defaults to 0 unless set.
     */
    public int status;

    /**
     * Leaves healthCode null and status 0.
     */
    public UserSessionInfo(String sessionToken, String reauthToken, Long expireAt) {
        this.sessionToken = sessionToken;
        this.reauthToken = reauthToken;
        this.expireAt = expireAt;
    }

    public UserSessionInfo(Parcel in) {
        if (in != null) {
            // The read order is status, sessionToken, presence byte, optional long, reauthToken,
            // matching writeToParcel. healthCode is not read, so an instance rebuilt from a parcel
            // has healthCode null.
            status = in.readInt();
            sessionToken = in.readString();
            // A 0 byte marks a null expireAt, and no long follows. Any other byte means the next
            // long is the value.
            if (in.readByte() == 0) {
                expireAt = null;
            } else {
                expireAt = in.readLong();
            }
            reauthToken = in.readString();
        }
    }

    public static final Creator<UserSessionInfo> CREATOR = new Creator<UserSessionInfo>() {
        @Override
        public UserSessionInfo createFromParcel(Parcel in) {
            return new UserSessionInfo(in);
        }

        @Override
        public UserSessionInfo[] newArray(int size) {
            return new UserSessionInfo[size];
        }
    };

    /**
     * 初始化。
     */
    public UserSessionInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 获取过期时间。
     *
     * @return 过期时间
     */
    public Long getExpireAt() {
        return expireAt;
    }

    /**
     * 获取健康码。
     *
     * @return 健康码
     */
    public String getHealthCode() {
        return healthCode;
    }

    /**
     * 获取重新认证Token。
     *
     * @return 重新认证Token
     */
    public String getReauthToken() {
        return reauthToken;
    }

    /**
     * 获取BridgeSession。
     *
     * @return BridgeSession
     */
    public String getSessionToken() {
        return sessionToken;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 设置过期时间。
     *
     * @param expireAt 过期时间
     */
    public void setExpireAt(Long expireAt) {
        this.expireAt = expireAt;
    }

    /**
     * 设置健康码。
     *
     * @param healthCode 健康码
     */
    public void setHealthCode(String healthCode) {
        this.healthCode = healthCode;
    }

    /**
     * 设置重新认证Token。
     *
     * @param reauthToken Token
     */
    public void setReauthToken(String reauthToken) {
        this.reauthToken = reauthToken;
    }

    /**
     * 设置sessionToken
     *
     * @param sessionToken session令牌
     */
    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return GsonUtils.toString(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dest != null) {
            dest.writeInt(status);
            dest.writeString(sessionToken);
            // The presence byte lets a null Long travel through the parcel. A null expireAt writes
            // the single byte 0, while 5000 writes the byte 1 and then the long 5000. The Parcel
            // constructor relies on this to know whether to read a long.
            if (expireAt == null) {
                dest.writeByte((byte)0);
            } else {
                dest.writeByte((byte)1);
                dest.writeLong(expireAt);
            }
            dest.writeString(reauthToken);
        }
    }
}
