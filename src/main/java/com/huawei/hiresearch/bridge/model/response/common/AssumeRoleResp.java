/*
 * Wraps assumed-role credentials, an AssumeRoleInfo, in the shared HTTP response type, with typed
 * constructors and a typed setData.
 */
package com.huawei.hiresearch.bridge.model.response.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.bridge.model.common.AssumeRoleInfo;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;

/**
 * Response of the bridge client carrying assumed-role credentials.
 */
public class AssumeRoleResp extends HttpMessageDataResponse<AssumeRoleInfo> {
    public AssumeRoleResp() {
        super();
    }

    /**
     * The argument order matches the superclass: the HTTP status as an int, then the nullable code
     * and message, then a non-null success flag.
     */
    public AssumeRoleResp(int statusCode, @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(statusCode, code, message, isSuccess);
    }

    public AssumeRoleResp(@Nullable AssumeRoleInfo data, int statusCode,
                    @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(data, statusCode, code, message, isSuccess);
    }

    /**
     * Returns this as AssumeRoleResp for chained calls.
     */
    @Override
    public AssumeRoleResp setData(@Nullable AssumeRoleInfo data) {
        super.setData(data);
        return this;
    }
}
