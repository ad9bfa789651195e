/*
 * Typed response for the granted types; its setData override returns this AuthResp, so calls can
 * chain without a cast.
 */
package com.huawei.hiresearch.sensor.model.response;

import com.huawei.hiresearch.common.model.response.MessageDataResponse;
import com.huawei.hiresearch.sensor.model.bean.auth.AuthList;

/**
 * Response carrying the granted read and write types.
 */
public class AuthResp extends MessageDataResponse<AuthList> {
    /**
     * All four values go straight to the parent response.
     */
    public AuthResp(AuthList data, String code, String message, Boolean success) {
        super(data, code, message, success);
    }

    @Override
    public AuthResp setData(AuthList data) {
        super.setData(data);
        return this;
    }
}
