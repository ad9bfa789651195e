/*
 * Typed response whose data is the DataUploadResultInfo of one put, while the base class keeps the
 * status code, server code, message and success flag. The four-value constructor builds a result
 * with no data, as BaseFileUploadService does for a failed put, and the five-value one adds the
 * data.
 */
package com.huawei.hiresearch.bridge.model.response.dataupload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.bridge.model.dataupload.DataUploadResultInfo;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;

/**
 * Response of the bridge client carrying the result of putting one file.
 */
public class DataUploadResultResp extends HttpMessageDataResponse<DataUploadResultInfo> {
    public DataUploadResultResp() {
        super();
    }

    public DataUploadResultResp(int statusCode, @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(statusCode, code, message, isSuccess);
    }

    public DataUploadResultResp(@Nullable DataUploadResultInfo data, int statusCode,
                    @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(data, statusCode, code, message, isSuccess);
    }

    /**
     * Narrows the return type so new DataUploadResultResp().setData(info) still has this type and
     * can be emitted where a DataUploadResultResp is expected.
     */
    @Override
    public DataUploadResultResp setData(@Nullable DataUploadResultInfo data) {
        super.setData(data);
        return this;
    }
}
