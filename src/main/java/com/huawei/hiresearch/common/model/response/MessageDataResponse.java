/*
 * Adds a typed data payload to MessageResponse. Every constructor except the no-arg one passes
 * code, message and, where given, the success flag up to MessageResponse, and only the
 * four-argument form also sets data.
 */
package com.huawei.hiresearch.common.model.response;

import com.huawei.hiresearch.common.utli.gson.GsonUtils;

/**
 * 带有业务数据的消息应答
 */
public class MessageDataResponse<T> extends MessageResponse {
    /**
     * 响应数据
     */
    private T data;

    /**
     * Leaves the inherited fields to MessageResponse's own no-arg constructor, and data is null.
     */
    public MessageDataResponse() {
    }

    public MessageDataResponse(String code) {
        super(code);
    }

    public MessageDataResponse(String code, String message) {
        super(code, message);
    }

    public MessageDataResponse(String code, String message, Boolean isSuccess) {
        super(code, message, isSuccess);
    }

    /**
     * Data comes first here so this overload does not clash with the three-String-style signatures
     * above.
     */
    public MessageDataResponse(T data, String code, String message, Boolean isSuccess) {
        super(code, message, isSuccess);
        this.data = data;
    }

    public T getData() {
        return data;
    }

    /**
     * Returns this response, so the call can be chained.
     */
    public MessageDataResponse<T> setData(T data) {
        this.data = data;
        return this;
    }

    @Override
    public String toString() {
        // Hands the whole response, inherited fields and data included, to GsonUtils.toString.
        return GsonUtils.toString(this);
    }
}
