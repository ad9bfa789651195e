/*
 * Wraps the result of joining a study, a JoinInfo, in the shared HTTP response type. It has the
 * same three constructors and covariant setData as the other bridge responses.
 */
package com.huawei.hiresearch.bridge.model.response.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.bridge.model.bridge.JoinInfo;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;

/**
 * Response of the bridge client carrying the result of joining a study.
 */
public class JoinInfoResp extends HttpMessageDataResponse<JoinInfo> {
    public JoinInfoResp() {
        super();
    }

    public JoinInfoResp(int statusCode, @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(statusCode, code, message, isSuccess);
    }

    public JoinInfoResp(@Nullable JoinInfo data, int statusCode,
                    @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(data, statusCode, code, message, isSuccess);
    }

    /**
     * Overridden only to return JoinInfoResp instead of the base type; the superclass stores the
     * value itself.
     */
    @Override
    public JoinInfoResp setData(@Nullable JoinInfo data) {
        super.setData(data);
        return this;
    }
}
