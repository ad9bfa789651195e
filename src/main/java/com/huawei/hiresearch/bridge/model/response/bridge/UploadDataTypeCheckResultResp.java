/*
 * Wraps the server's data type check of an upload, an UploadDataTypeCheckResultInfo, in the shared
 * HTTP response type. The subclass fixes the data type and adds nothing else.
 */
package com.huawei.hiresearch.bridge.model.response.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.bridge.model.bridge.UploadDataTypeCheckResultInfo;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;

/**
 * Response of the bridge client carrying the data type check of an upload.
 */
public class UploadDataTypeCheckResultResp extends HttpMessageDataResponse<UploadDataTypeCheckResultInfo> {
    public UploadDataTypeCheckResultResp() {
        super();
    }

    /**
     * Forwards status code, code, message and success flag without any check result, which setData
     * can attach afterwards.
     */
    public UploadDataTypeCheckResultResp(int statusCode, @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(statusCode, code, message, isSuccess);
    }

    public UploadDataTypeCheckResultResp(@Nullable UploadDataTypeCheckResultInfo data, int statusCode,
                    @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(data, statusCode, code, message, isSuccess);
    }

    /**
     * Returns this as the subclass, so the chained result needs no cast.
     */
    @Override
    public UploadDataTypeCheckResultResp setData(@Nullable UploadDataTypeCheckResultInfo data) {
        super.setData(data);
        return this;
    }
}
