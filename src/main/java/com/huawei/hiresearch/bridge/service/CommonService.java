package com.huawei.hiresearch.bridge.service;

import U8.d_2;
import U8.g_2;

import com.huawei.hiresearch.bridge.model.common.AssumeRoleInfo;
import com.huawei.hiresearch.bridge.model.common.AssumeRoleReq;
import com.huawei.hiresearch.bridge.model.common.MobileInfo;
import com.huawei.hiresearch.bridge.model.common.VerificationCodeInfo;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageResponse;
import com.huawei.hiresearch.bridge.model.response.base.MessageResponse;
import com.huawei.hiresearch.bridge.model.response.common.AssumeRoleResp;
import com.huawei.hiresearch.bridge.rest.ApiClient;
import com.huawei.hiresearch.bridge.rest.api.CommonApi;
import com.huawei.hiresearch.bridge.rest.exceptions.BridgeServiceException;
import com.huawei.hiresearch.common.log.Logger;

import e9.q_2;

import m3.a_2;

/**
 * Wraps CommonApi. Every error handler turns a BridgeServiceException into an unsuccessful
 * response value and lets other errors propagate.
 */
public class CommonService {
    public static final String TAG = "CommonService";

    // 公用api实例
    public CommonApi commonApi = null;

    /**
     * Uses the client built with interceptors. A null provider leaves commonApi null, and every
     * call below then throws NullPointerException.
     */
    public CommonService(ApiClient apiClientProvider) {
        if (apiClientProvider != null) {
            this.commonApi = apiClientProvider.getClientWithInterceptors(CommonApi.class);
        }
    }

    /**
     * Success maps to a response with success=true. Failures go through
     * onCheckVerificationCodeError.
     */
    public d_2 checkVerificationCode(VerificationCodeInfo struct) {
        d_2 checkObservable = commonApi.checkVerificationCode(struct)
                .d(given -> checkVerificationSuccess((MessageResponse) given));
        return a_2.e(new q_2(checkObservable, given -> onCheckVerificationCodeError((Throwable) given), 1));
    }

    public d_2 getAssumeRole(AssumeRoleReq assumeRoleReq) {
        d_2 assumeRoleObservable = commonApi.getAssumeRole(assumeRoleReq)
                .d(given -> toAssumeRoleResponse((AssumeRoleInfo) given));
        return a_2.e(new q_2(assumeRoleObservable, given -> onAssumeRoleError((Throwable) given), 1));
    }

    public d_2 sendVerificationCode(MobileInfo mobileInfo) {
        d_2 sendObservable = commonApi.sendVerificationCode(mobileInfo)
                .d(given -> sendVerificationSuccess((MessageResponse) given));
        return a_2.e(new q_2(sendObservable, given -> onSendVerificationCodeError((Throwable) given), 1));
    }

    /**
     * Only code and message are copied from the server reply. The success flag is always set to
     * true here.
     */
    public static g_2 checkVerificationSuccess(MessageResponse httpMessageResponse) {
        HttpMessageResponse messageResp = new HttpMessageResponse(httpMessageResponse.getCode(),
                httpMessageResponse.getMessage(), true);
        return d_2.e(messageResp).a();
    }

    public static g_2 sendVerificationSuccess(MessageResponse httpMessageResponse) {
        HttpMessageResponse messageResp = new HttpMessageResponse(httpMessageResponse.getCode(),
                httpMessageResponse.getMessage(), true);
        return d_2.e(messageResp).a();
    }

    /**
     * The failure is logged first, then service errors are converted into a response with
     * success=false.
     */
    public static g_2 onSendVerificationCodeError(Throwable throwable) {

        Logger.e(TAG, "sendVerificationCode", "sendVerificationCode failed.", throwable);

        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException bridgeServiceException = (BridgeServiceException) throwable;
            HttpMessageResponse messageResponse = new HttpMessageResponse(
                    bridgeServiceException.getStatusCode()
                    , bridgeServiceException.getCode()
                    , bridgeServiceException.getMessage(), false);

            return d_2.e(messageResponse).a();
        }

        // Errors other than BridgeServiceException reach the subscriber unchanged.
        return d_2.c(throwable);
    }

    public static g_2 onCheckVerificationCodeError(Throwable throwable) {

        Logger.e(TAG, "checkVerificationCode", "checkVerificationCode failed.", throwable);

        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException bridgeServiceException = (BridgeServiceException) throwable;
            HttpMessageResponse messageResponse = new HttpMessageResponse(
                    bridgeServiceException.getStatusCode()
                    , bridgeServiceException.getCode()
                    , bridgeServiceException.getMessage(), false);

            return d_2.e(messageResponse).a();
        }

        return d_2.c(throwable);
    }

    /**
     * Unlike the verification handlers, this one does not log the failure.
     */
    public static g_2 onAssumeRoleError(Throwable throwable) {

        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException bridgeServiceException = (BridgeServiceException) throwable;
            AssumeRoleResp assumeRoleResp = new AssumeRoleResp(bridgeServiceException.getStatusCode()
                    , bridgeServiceException.getCode()
                    , bridgeServiceException.getMessage(), false);

            return d_2.e(assumeRoleResp).a();
        }

        return d_2.c(throwable);
    }

    public static g_2 toAssumeRoleResponse(AssumeRoleInfo assumeRoleInfo) {
        return d_2.e(new AssumeRoleResp().setData(assumeRoleInfo)).a();
    }
}
