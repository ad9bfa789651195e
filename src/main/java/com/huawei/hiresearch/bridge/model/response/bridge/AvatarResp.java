/*
 * Wraps the avatar upload location, an Avatar with a URL and headers, in the shared HTTP response
 * type.
 */
package com.huawei.hiresearch.bridge.model.response.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.bridge.model.personal.Avatar;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;

/**
 * Response of the bridge client carrying the avatar upload URL.
 */
public class AvatarResp extends HttpMessageDataResponse<Avatar> {
    public AvatarResp() {
        super();
    }

    /**
     * Takes no avatar argument; a later setData call can attach one.
     */
    public AvatarResp(int statusCode, @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(statusCode, code, message, isSuccess);
    }

    public AvatarResp(@Nullable Avatar data, int statusCode,
                    @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(data, statusCode, code, message, isSuccess);
    }

    /**
     * Leaves storage to the superclass and hands back this, typed as AvatarResp, for chaining.
     */
    @Override
    public AvatarResp setData(@Nullable Avatar data) {
        super.setData(data);
        return this;
    }
}
