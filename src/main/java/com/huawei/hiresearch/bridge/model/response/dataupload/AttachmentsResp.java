/*
 * Wraps a BinaryDataUploadAssumedInfo, the storage location for one attachment, in the shared HTTP
 * response type. Because that class extends DataUploadAssumedInfo with no members of its own, it
 * carries the same fields as the location in AssumedResp.
 */
package com.huawei.hiresearch.bridge.model.response.dataupload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.bridge.model.dataupload.BinaryDataUploadAssumedInfo;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;

/**
 * Response of the bridge client carrying where to put one attachment.
 */
public class AttachmentsResp extends HttpMessageDataResponse<BinaryDataUploadAssumedInfo> {
    public AttachmentsResp() {
        super();
    }

    public AttachmentsResp(int statusCode, @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(statusCode, code, message, isSuccess);
    }

    public AttachmentsResp(@Nullable BinaryDataUploadAssumedInfo data, int statusCode,
                    @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(data, statusCode, code, message, isSuccess);
    }

    /**
     * Returns this typed as AttachmentsResp, so a chained call needs no cast.
     */
    @Override
    public AttachmentsResp setData(@Nullable BinaryDataUploadAssumedInfo data) {
        super.setData(data);
        return this;
    }
}
