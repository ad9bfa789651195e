/*
 * Wraps a pre-signed download URL, a PresignConstrainedUrlInfo, in the shared HTTP response type
 * and adds no fields. Status, code, message, success flag and data are all kept by the superclass.
 */
package com.huawei.hiresearch.bridge.model.response.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.bridge.model.bridge.PresignConstrainedUrlInfo;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;

/**
 * Response of the bridge client carrying a pre-signed download URL.
 */
public class PresignConstrainedUrlInfoResp extends HttpMessageDataResponse<PresignConstrainedUrlInfo> {
    public PresignConstrainedUrlInfoResp() {
        super();
    }

    public PresignConstrainedUrlInfoResp(int statusCode, @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(statusCode, code, message, isSuccess);
    }

    public PresignConstrainedUrlInfoResp(@Nullable PresignConstrainedUrlInfo data, int statusCode,
                    @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(data, statusCode, code, message, isSuccess);
    }

    /**
     * Calls the superclass to store the value, then returns this. A chain such as
     * resp.setData(info) therefore keeps the PresignConstrainedUrlInfoResp type, and its callers
     * need no cast.
     */
    @Override
    public PresignConstrainedUrlInfoResp setData(@Nullable PresignConstrainedUrlInfo data) {
        super.setData(data);
        return this;
    }
}
