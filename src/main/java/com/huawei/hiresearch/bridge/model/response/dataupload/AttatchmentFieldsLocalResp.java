/*
 * Wraps a list of AttatchmentFieldLocalInfo, the compressed files of the attachment fields, in the
 * shared HTTP response type. It is the list form of AttatchmentFieldLocalResp.
 */
package com.huawei.hiresearch.bridge.model.response.dataupload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.common.model.metadata.AttatchmentFieldLocalInfo;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;

import java.util.List;

/**
 * Response of the bridge client carrying the compressed files of all attachment fields.
 */
public class AttatchmentFieldsLocalResp extends HttpMessageDataResponse<List<AttatchmentFieldLocalInfo>> {
    public AttatchmentFieldsLocalResp() {
        super();
    }

    /**
     * Builds a response with no list, from the status, code, message and success flag.
     */
    public AttatchmentFieldsLocalResp(int statusCode, @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(statusCode, code, message, isSuccess);
    }

    public AttatchmentFieldsLocalResp(@Nullable List<AttatchmentFieldLocalInfo> data, int statusCode,
                    @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(data, statusCode, code, message, isSuccess);
    }

    /**
     * Passes the list to the superclass and returns this, typed as AttatchmentFieldsLocalResp, for
     * chaining.
     */
    @Override
    public AttatchmentFieldsLocalResp setData(@Nullable List<AttatchmentFieldLocalInfo> data) {
        super.setData(data);
        return this;
    }
}
