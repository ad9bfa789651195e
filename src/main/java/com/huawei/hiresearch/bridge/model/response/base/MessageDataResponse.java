/*
 * Pairs the base message response with a generic payload held in respData and exposed through
 * getData and setData. It adds no parcel handling of its own, so the inherited writeToParcel
 * carries only the code, success flag and message; respData is not part of the parcel.
 */
package com.huawei.hiresearch.bridge.model.response.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.common.utli.gson.GsonUtils;

/**
 * 带有业务数据的消息应答数据桥接模型
 *
 */
public class MessageDataResponse<T> extends MessageResponse {
    /**
     * 响应数据
     */
    public T respData;

    public MessageDataResponse() {}

    public MessageDataResponse(@Nullable String code) {
        super(code);
    }

    public MessageDataResponse(@Nullable T data, @Nullable String code,
                               @Nullable String message, @NonNull Boolean isSuccess) {
        super(code, message, isSuccess);
        this.respData = data;
    }

    public MessageDataResponse(@Nullable String code, @Nullable String message) {
        super(code, message);
    }

    public MessageDataResponse(@Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(code, message, isSuccess);
    }

    @Nullable
    public T getData() {
        return this.respData;
    }

    /**
     * Unlike the HTTP variant's setter, this one returns nothing, so it cannot be chained.
     */
    public void setData(@Nullable T data) {
        this.respData = data;
    }

    @NonNull
    @Override
    public String toString() {
        return GsonUtils.toString(this);
    }
}
