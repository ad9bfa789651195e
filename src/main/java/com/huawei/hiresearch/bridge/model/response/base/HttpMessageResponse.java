/*
 * Adds an HTTP status code to the base message response and appends it to the parcel after the
 * base fields. statusCode starts at 200. Only the four-argument constructor and the Parcel
 * constructor (given a non-null Parcel) change it, so the other constructors leave it at 200.
 */
package com.huawei.hiresearch.bridge.model.response.base;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.common.utli.gson.GsonUtils;

/**
 * {@link MessageResponse} 的 http 应答实现类
 *
 */
public class HttpMessageResponse extends MessageResponse implements Parcelable {
    /**
     * http 状态码
     */
    public int statusCode = 200;

    public static final Creator<HttpMessageResponse> CREATOR = new Creator<HttpMessageResponse>() {
        @Override
        public HttpMessageResponse createFromParcel(Parcel src) {
            return new HttpMessageResponse(src);
        }

        @Override
        public HttpMessageResponse[] newArray(int size) {
            return new HttpMessageResponse[size];
        }
    };

    public HttpMessageResponse() {}

    public HttpMessageResponse(@Nullable String code, @Nullable String message) {
        super(code, message);
    }

    public HttpMessageResponse(@Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(code, message, isSuccess);
    }

    public HttpMessageResponse(int statusCode, @Nullable String code, @Nullable String message,
                               @NonNull Boolean isSuccess) {
        super(code, message, isSuccess);
        this.statusCode = statusCode;
    }

    /**
     * 从 Parcel 构造
     *
     * @param src Parcel 对象
     */
    public HttpMessageResponse(Parcel src) {
        // super(src) must run first because the base fields were written first. The status code is
        // the int that follows them.
        super(src);
        if (src != null) {
            this.statusCode = src.readInt();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    /**
     * 设置 httpCode
     *
     * @param statusCode httpCode
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @NonNull
    @Override
    public String toString() {
        return GsonUtils.toString(this);
    }

    @Override
    public void writeToParcel(@Nullable Parcel dest, int flags) {
        // Writing the base fields before the int keeps the layout that the Parcel constructor and
        // HttpMessageDataResponse rely on. A null destination writes nothing.
        if (dest != null) {
            super.writeToParcel(dest, flags);
            dest.writeInt(statusCode);
        }
    }
}
