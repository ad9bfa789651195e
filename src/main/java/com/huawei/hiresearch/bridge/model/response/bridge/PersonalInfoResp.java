/*
 * Wraps the user's PersonalInfo in the shared HTTP response type. The class adds no state of its
 * own, only typed constructors and a typed setData.
 */
package com.huawei.hiresearch.bridge.model.response.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.bridge.model.personal.PersonalInfo;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;

/**
 * Response of the bridge client carrying the personal information.
 */
public class PersonalInfoResp extends HttpMessageDataResponse<PersonalInfo> {
    public PersonalInfoResp() {
        super();
    }

    public PersonalInfoResp(int statusCode, @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(statusCode, code, message, isSuccess);
    }

    /**
     * Takes the data first, then the same status code, code, message and success flag as the
     * constructor above, all passed on unchanged.
     */
    public PersonalInfoResp(@Nullable PersonalInfo data, int statusCode,
                    @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(data, statusCode, code, message, isSuccess);
    }

    @Override
    public PersonalInfoResp setData(@Nullable PersonalInfo data) {
        super.setData(data);
        return this;
    }
}
