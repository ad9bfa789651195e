/*
 * Extends the HTTP response with a generic business payload and carries that payload across an
 * Android Parcel. The parcel holds the parent's fields, then the payload's class name, then the
 * payload itself. The Parcel constructor reads them back in that same order after super(src) has
 * consumed the parent's part. A payload that is not Parcelable is written as a null class name and
 * comes back as null. setData returns this, so subclasses can override it with their own return
 * type and still chain calls.
 */
package com.huawei.hiresearch.bridge.model.response.base;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.common.utli.gson.GsonUtils;

/**
 * 带有业务数据的 http 消息应答数据桥接模型
 *
 */
public class HttpMessageDataResponse<T> extends HttpMessageResponse implements Parcelable {
    /**
     * 业务数据
     */
    public T data;

    /**
     * Raw-typed creator that rebuilds instances from a parcel. The restored payload's class comes
     * from the name stored in the parcel, not from T.
     */
    @NonNull
    public static final Creator<HttpMessageDataResponse> CREATOR = new Creator<HttpMessageDataResponse>() {
        @Override
        public HttpMessageDataResponse createFromParcel(Parcel src) {
            return new HttpMessageDataResponse(src);
        }

        @Override
        public HttpMessageDataResponse[] newArray(int size) {
            return new HttpMessageDataResponse[size];
        }
    };

    public HttpMessageDataResponse() {}

    public HttpMessageDataResponse(@Nullable String code, @Nullable String message) {
        super(code, message);
    }

    public HttpMessageDataResponse(@Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(code, message, isSuccess);
    }

    public HttpMessageDataResponse(int statusCode, @Nullable String code, @Nullable String message,
                                   @NonNull Boolean isSuccess) {
        super(statusCode, code, message, isSuccess);
    }

    public HttpMessageDataResponse(@Nullable T data, int statusCode, @Nullable String code, @Nullable String message,
                                   @NonNull Boolean isSuccess) {
        super(statusCode, code, message, isSuccess);
        this.data = data;
    }

    /**
     * 从 Parcel 构造
     *
     * @param src Parcel 对象
     */
    @SuppressWarnings("unchecked")
    public HttpMessageDataResponse(Parcel src) {
        super(src);
        String dataName = "";
        // With a null Parcel nothing is read. The object keeps its inherited field defaults and a
        // null payload.
        if (src != null) {
            dataName = src.readString();
            // 未写入业务数据时类名为空
            if (dataName == null) {
                this.data = null;
                return;
            }
            try {
                // Uses the class loader of the named class so that the payload can be read back.
                // If that class cannot be loaded, the payload becomes null instead of the
                // exception propagating.
                this.data = src.readParcelable(Class.forName(dataName).getClassLoader());
            } catch (ClassNotFoundException e) {
                this.data = null;
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public T getData() {
        return this.data;
    }

    public HttpMessageDataResponse<T> setData(@Nullable T data) {
        this.data = data;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        return GsonUtils.toString(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void writeToParcel(@Nullable Parcel dest, int flags) {
        if (dest != null) {
            super.writeToParcel(dest, flags);
            // The class name must come before the payload because the reading constructor needs it
            // to choose a class loader before it reads the payload.
            if (data != null && data instanceof Parcelable) {
                dest.writeString(data.getClass().getName());
                dest.writeParcelable((Parcelable) data, flags);
            } else {
                dest.writeString(null);
            }
        }
    }
}
