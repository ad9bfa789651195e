/*
 * Wraps a DataUploadAssumedInfo, the location to put one file, in the shared HTTP response type.
 */
package com.huawei.hiresearch.bridge.model.response.dataupload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.bridge.model.dataupload.DataUploadAssumedInfo;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;

/**
 * Response of the bridge client carrying where to put one file.
 */
public class AssumedResp extends HttpMessageDataResponse<DataUploadAssumedInfo> {
    public AssumedResp() {
        super();
    }

    /**
     * Builds a response without a location, from the status code, code, message and success flag
     * alone.
     */
    public AssumedResp(int statusCode, @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(statusCode, code, message, isSuccess);
    }

    public AssumedResp(@Nullable DataUploadAssumedInfo data, int statusCode,
                    @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(data, statusCode, code, message, isSuccess);
    }

    /**
     * Stores the location through the superclass and returns this as AssumedResp, so setData can
     * end a construction chain.
     */
    @Override
    public AssumedResp setData(@Nullable DataUploadAssumedInfo data) {
        super.setData(data);
        return this;
    }
}
