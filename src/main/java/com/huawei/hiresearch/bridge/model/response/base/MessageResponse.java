/*
 * Base response model with a code, a message and a three-state success flag, which default to "0",
 * "ok" and true. The same three values are written to an Android Parcel in a fixed order: code,
 * success byte, message. Subclasses extend this by calling super and then appending their own
 * fields. The Gson names for code and message are fixed by annotations.
 */
package com.huawei.hiresearch.bridge.model.response.base;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.common.utli.gson.GsonUtils;

/**
 * 用于跨端数据通信的数据桥接模型
 *
 */
public class MessageResponse implements Parcelable {
    /**
     * 消息响应码
     */
    @SerializedName("code")
    public String code = "0";

    /**
     * 成功标志，为 true 表示成功
     */
    public Boolean isSuccess = true;

    /**
     * 消息字符串
     */
    @SerializedName("message")
    public String message = "ok";

    public static final Creator<MessageResponse> CREATOR = new Creator<MessageResponse>() {
        @Override
        public MessageResponse createFromParcel(Parcel source) {
            return new MessageResponse(source);
        }

        @Override
        public MessageResponse[] newArray(int size) {
            return new MessageResponse[size];
        }
    };

    public MessageResponse() {}

    /**
     * Sets only the code. message stays "ok" and isSuccess stays true, so an object built this way
     * reports success unless setSuccess is called.
     */
    public MessageResponse(@Nullable String code) {
        this.code = code;
    }

    public MessageResponse(@Nullable String code, @Nullable String message) {
        this.code = code;
        this.message = message;
    }

    public MessageResponse(@Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        // Delegating first takes code and message from the two-argument constructor. The given
        // flag then overwrites the default of true.
        this(code, message);
        this.isSuccess = isSuccess;
    }

    /**
     * 从 Parcel 构造
     *
     * @param src Parcel 对象
     */
    public MessageResponse(Parcel src) {
        if (src != null) {
            this.code = src.readString();
            byte isSuccess = src.readByte();
            // Reverses the encoding in writeToParcel: byte 0 gives null, 1 gives true, and any
            // other value, such as 2, gives false.
            this.isSuccess = (isSuccess == 0) ? null : isSuccess == 1;
            this.message = src.readString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public Boolean getSuccess() {
        return this.isSuccess;
    }

    public void setCode(@Nullable String code) {
        this.code = code;
    }

    public void setMessage(@Nullable String message) {
        this.message = message;
    }

    public void setSuccess(@Nullable Boolean success) {
        isSuccess = success;
    }

    @NonNull
    @Override
    public String toString() {
        return GsonUtils.toString(this);
    }

    @Override
    public void writeToParcel(@Nullable Parcel dest, int flags) {
        if (dest != null) {
            dest.writeString(this.code);
            // Encodes the Boolean in one byte so that null survives the round trip: null writes 0,
            // true writes 1 and false writes 2.
            dest.writeByte((byte) (isSuccess == null ? 0 : isSuccess ? 1 : 2));
            dest.writeString(this.message);
        }
    }
}
