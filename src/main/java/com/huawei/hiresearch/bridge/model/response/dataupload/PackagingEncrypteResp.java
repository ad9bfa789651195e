/*
 * Typed response whose data is the PackagingEncrypteInfo of an opened upload session, while the
 * base class keeps the status, code, message and success flag. DataUploadService builds it from
 * the session on success, and from a BridgeServiceException's status, code and message with the
 * flag false on failure.
 */
package com.huawei.hiresearch.bridge.model.response.dataupload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.bridge.model.dataupload.PackagingEncrypteInfo;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;

/**
 * Response of the bridge client carrying the upload id and encryption key of an upload.
 */
public class PackagingEncrypteResp extends HttpMessageDataResponse<PackagingEncrypteInfo> {
    public PackagingEncrypteResp() {
        super();
    }

    public PackagingEncrypteResp(int statusCode, @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(statusCode, code, message, isSuccess);
    }

    public PackagingEncrypteResp(@Nullable PackagingEncrypteInfo data, int statusCode,
                    @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(data, statusCode, code, message, isSuccess);
    }

    /**
     * Returns this with its own type, so new PackagingEncrypteResp().setData(result) can go
     * straight into Observable.just.
     */
    @Override
    public PackagingEncrypteResp setData(@Nullable PackagingEncrypteInfo data) {
        super.setData(data);
        return this;
    }
}
