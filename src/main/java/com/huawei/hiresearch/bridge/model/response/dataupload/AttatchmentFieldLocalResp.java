/*
 * Wraps the compressed local files of one attachment field, an AttatchmentFieldLocalInfo, in the
 * shared HTTP response type. This is the same info type that onFieldUploadComplete of
 * OnAttatchmentUploadProgressChanged receives.
 */
package com.huawei.hiresearch.bridge.model.response.dataupload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.common.model.metadata.AttatchmentFieldLocalInfo;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;

/**
 * Response of the bridge client carrying the compressed files of one attachment field.
 */
public class AttatchmentFieldLocalResp extends HttpMessageDataResponse<AttatchmentFieldLocalInfo> {
    public AttatchmentFieldLocalResp() {
        super();
    }

    public AttatchmentFieldLocalResp(int statusCode, @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(statusCode, code, message, isSuccess);
    }

    /**
     * Takes the field info first, then the status code, code, message and success flag, all passed
     * to the superclass unchanged.
     */
    public AttatchmentFieldLocalResp(@Nullable AttatchmentFieldLocalInfo data, int statusCode,
                    @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(data, statusCode, code, message, isSuccess);
    }

    /**
     * Returns this as AttatchmentFieldLocalResp.
     */
    @Override
    public AttatchmentFieldLocalResp setData(@Nullable AttatchmentFieldLocalInfo data) {
        super.setData(data);
        return this;
    }
}
