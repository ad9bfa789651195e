/*
 * Wraps the session of a sign-in, a UserSessionInfo, in the shared HTTP response type. It adds
 * only constructors that pass status code, code, message and success flag to the superclass, and a
 * setData that keeps the subclass type.
 */
package com.huawei.hiresearch.bridge.model.response.authentication;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.bridge.model.authentication.UserSessionInfo;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;

/**
 * Response of the bridge client carrying the session of a sign-in.
 */
public class UserSessionResp extends HttpMessageDataResponse<UserSessionInfo> {
    public UserSessionResp() {
        super();
    }

    public UserSessionResp(int statusCode, @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(statusCode, code, message, isSuccess);
    }

    public UserSessionResp(@Nullable UserSessionInfo data, int statusCode,
                    @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(data, statusCode, code, message, isSuccess);
    }

    /**
     * Returns this as UserSessionResp rather than the base type, so a chained call still yields a
     * UserSessionResp.
     */
    @Override
    public UserSessionResp setData(@Nullable UserSessionInfo data) {
        super.setData(data);
        return this;
    }
}
