/*
 * Carries a result code, a success flag and a message, with defaults "0", true and "ok" that each
 * constructor replaces only for the arguments it takes. The object can be written to and rebuilt
 * from an Android Parcel, so writeToParcel and the Parcel constructor must keep the same field
 * order: code, then a one-byte success flag, then message. toString renders the object as JSON
 * through the Gson instance from GsonUtils.
 */
package com.huawei.hiresearch.sensorprosdk.parse.callback;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hiresearch.sensorprosdk.utils.GsonUtils;

class MessageResponse implements Parcelable {
    @SerializedName("code")
    private String code = "0";

    /**
     * Boxed so the flag can also be null, and the parcel format keeps that null as a state of its
     * own.
     */
    private Boolean isSuccess = true;

    @SerializedName("message")
    private String message = "ok";

    public MessageResponse() {
    }

    /**
     * 构造方法
     *
     * @param code    code
     * @param message message
     */
    public MessageResponse(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * 构造方法
     *
     * @param code    code
     * @param message message
     * @param success success
     */
    public MessageResponse(String code, String message, Boolean success) {
        // Reuses the two-argument constructor for code and message, then replaces the default true
        // flag.
        this(code, message);
        this.isSuccess = success;
    }

    /**
     * Sets only the code, so message stays "ok" and the flag stays true.
     */
    public MessageResponse(String code) {
        this.code = code;
    }

    /**
     * 返回码
     *
     * @return code
     */
    public String getCode() {
        return this.code;
    }

    /**
     * 返回信息
     *
     * @return message
     */
    public String getMessage() {
        return this.message;
    }

    /**
     * 是否成功
     *
     * @return success
     */
    public Boolean getSuccess() {
        return this.isSuccess;
    }

    /**
     * 返回码
     *
     * @param code code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 返回信息
     *
     * @param message message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 是否成功
     *
     * @param success success
     */
    public void setSuccess(Boolean success) {
        isSuccess = success;
    }

    public String toString() {
        return GsonUtils.getSpecialGson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dest != null) {
            dest.writeString(this.code);
            // 0: null, 1: true, 2: false
            byte successFlag;
            // Encodes the three-state flag in one byte: null writes 0, true writes 1 and false
            // writes 2.
            if (this.isSuccess == null) {
                successFlag = 0;
            } else if (this.isSuccess) {
                successFlag = 1;
            } else {
                successFlag = 2;
            }

            dest.writeByte(successFlag);
            dest.writeString(this.message);
        }
    }

    public MessageResponse(Parcel in) {
        // The defaults are set again so that a null Parcel yields the same state as the
        // no-argument constructor.
        this.code = "0";
        this.isSuccess = true;
        this.message = "ok";
        if (in != null) {
            this.code = in.readString();
            byte tmpSuccess = in.readByte();
            // Decodes the flag byte: 0 gives null, 1 gives true, and any other value, including 2,
            // gives false.
            this.isSuccess = tmpSuccess == 0 ? null : tmpSuccess == 1;
            this.message = in.readString();
        }

    }

    /**
     * Lets Android rebuild MessageResponse instances, and arrays of them, from a Parcel.
     */
    public static final Creator<MessageResponse> CREATOR = new Creator<MessageResponse>() {
        public MessageResponse createFromParcel(Parcel source) {
            return new MessageResponse(source);
        }

        public MessageResponse[] newArray(int size) {
            return new MessageResponse[size];
        }
    };
}
