/*
 * Wraps an upload topic, the TopicInfo that describes a metadata schema, in the shared HTTP
 * response type.
 */
package com.huawei.hiresearch.bridge.model.response.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.bridge.model.bridge.TopicInfo;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;

/**
 * Response of the bridge client carrying an upload topic (metadata schema).
 */
public class TopicInfoResp extends HttpMessageDataResponse<TopicInfo> {
    public TopicInfoResp() {
        super();
    }

    public TopicInfoResp(int statusCode, @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(statusCode, code, message, isSuccess);
    }

    public TopicInfoResp(@Nullable TopicInfo data, int statusCode,
                    @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(data, statusCode, code, message, isSuccess);
    }

    /**
     * Keeps the TopicInfoResp type on return, for chaining.
     */
    @Override
    public TopicInfoResp setData(@Nullable TopicInfo data) {
        super.setData(data);
        return this;
    }
}
