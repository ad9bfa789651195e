/*
 * Typed response whose data is the LocalUploadFileMetadata of a local zip, while the base class
 * keeps the status, code, message and success flag. The four-value constructor leaves the data
 * unset for a failure.
 */
package com.huawei.hiresearch.bridge.model.response.dataupload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.common.model.LocalUploadFileMetadata;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;

/**
 * Response of the bridge client carrying a local zip ready for upload.
 */
public class UploadFileResp extends HttpMessageDataResponse<LocalUploadFileMetadata> {
    public UploadFileResp() {
        super();
    }

    public UploadFileResp(int statusCode, @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(statusCode, code, message, isSuccess);
    }

    public UploadFileResp(@Nullable LocalUploadFileMetadata data, int statusCode,
                    @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(data, statusCode, code, message, isSuccess);
    }

    /**
     * Returns this with its own type, so construction and setData chain into one expression as in
     * the sibling responses.
     */
    @Override
    public UploadFileResp setData(@Nullable LocalUploadFileMetadata data) {
        super.setData(data);
        return this;
    }
}
