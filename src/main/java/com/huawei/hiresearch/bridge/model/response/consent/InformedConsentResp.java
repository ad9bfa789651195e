/*
 * Wraps a list of informed consents in the shared HTTP response type. One response can thus carry
 * several consent documents, each with its own id, version and signed flag.
 */
package com.huawei.hiresearch.bridge.model.response.consent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiresearch.bridge.model.consent.InformedConsent;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;

import java.util.List;

/**
 * Response of the bridge client carrying the latest informed consents.
 */
public class InformedConsentResp extends HttpMessageDataResponse<List<InformedConsent>> {
    public InformedConsentResp() {
        super();
    }

    public InformedConsentResp(int statusCode, @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(statusCode, code, message, isSuccess);
    }

    /**
     * Accepts both a null list and an empty one, and a caller reading the data may meet either.
     */
    public InformedConsentResp(@Nullable List<InformedConsent> data, int statusCode,
                    @Nullable String code, @Nullable String message, @NonNull Boolean isSuccess) {
        super(data, statusCode, code, message, isSuccess);
    }

    /**
     * Returns this typed as InformedConsentResp.
     */
    @Override
    public InformedConsentResp setData(@Nullable List<InformedConsent> data) {
        super.setData(data);
        return this;
    }
}
