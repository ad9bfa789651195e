/*
 * Wraps the common API calls for verification codes and assumed roles, using a client built with
 * the ApiClient's interceptors. Each public call maps the API result into a response object and
 * sends errors through a handler. A BridgeServiceException becomes a response value with success
 * false, carrying the exception's status code, code and message. Any other throwable is passed on
 * as an error. On success, verification-code calls return a response marked true with the server's
 * code and message, and an assumed role is wrapped as the response data.
 */
package com.huawei.hiresearch.bridge.service;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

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

import io.reactivex.functions.Function;


public class CommonService {
    public static final String TAG = "CommonService";

    // 公用api实例
    public CommonApi commonApi = null;

    /**
     * With a null ApiClient, commonApi stays null, so the call methods need a non-null client.
     */
    public CommonService(ApiClient apiClientProvider) {
        if (apiClientProvider != null) {
            this.commonApi = apiClientProvider.getClientWithInterceptors(CommonApi.class);
        }
    }

    /**
     * The server's MessageResponse becomes an HttpMessageResponse marked successful; failures go
     * through onCheckVerificationCodeError.
     */
    public Observable checkVerificationCode(VerificationCodeInfo struct) {
        Observable checkObservable = commonApi.checkVerificationCode(struct)
                .flatMap(given -> checkVerificationSuccess((MessageResponse) given));
        return checkObservable.onErrorResumeNext((Function<Throwable, ObservableSource>) given -> onCheckVerificationCodeError((Throwable) given));
    }

    /**
     * The role info becomes the data of an AssumeRoleResp; service errors become a failed
     * AssumeRoleResp value.
     */
    public Observable getAssumeRole(AssumeRoleReq assumeRoleReq) {
        Observable assumeRoleObservable = commonApi.getAssumeRole(assumeRoleReq)
                .flatMap(given -> toAssumeRoleResponse((AssumeRoleInfo) given));
        return assumeRoleObservable.onErrorResumeNext((Function<Throwable, ObservableSource>) given -> onAssumeRoleError((Throwable) given));
    }

    /**
     * Same shape as checkVerificationCode, with its own success and error handlers so logs name
     * the send call.
     */
    public Observable sendVerificationCode(MobileInfo mobileInfo) {
        Observable sendObservable = commonApi.sendVerificationCode(mobileInfo)
                .flatMap(given -> sendVerificationSuccess((MessageResponse) given));
        return sendObservable.onErrorResumeNext((Function<Throwable, ObservableSource>) given -> onSendVerificationCodeError((Throwable) given));
    }

    /**
     * Copies the code and message and sets success to true, whatever code the server sent.
     */
    public static ObservableSource checkVerificationSuccess(MessageResponse httpMessageResponse) {
        HttpMessageResponse messageResp = new HttpMessageResponse(httpMessageResponse.getCode(),
                httpMessageResponse.getMessage(), true);
        return Observable.just(messageResp);
    }

    public static ObservableSource sendVerificationSuccess(MessageResponse httpMessageResponse) {
        HttpMessageResponse messageResp = new HttpMessageResponse(httpMessageResponse.getCode(),
                httpMessageResponse.getMessage(), true);
        return Observable.just(messageResp);
    }

    /**
     * Logs before mapping, so every failure is logged whether it is turned into a value or
     * re-emitted.
     */
    public static ObservableSource onSendVerificationCodeError(Throwable throwable) {

        Logger.e(TAG, "sendVerificationCode", "sendVerificationCode failed.", throwable);

        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException bridgeServiceException = (BridgeServiceException) throwable;
            HttpMessageResponse messageResponse = new HttpMessageResponse(
                    bridgeServiceException.getStatusCode()
                    , bridgeServiceException.getCode()
                    , bridgeServiceException.getMessage(), false);

            return Observable.just(messageResponse);
        }

        return Observable.error(throwable);
    }

    /**
     * The same mapping as the send handler, logged under the check call's name.
     */
    public static ObservableSource onCheckVerificationCodeError(Throwable throwable) {

        Logger.e(TAG, "checkVerificationCode", "checkVerificationCode failed.", throwable);

        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException bridgeServiceException = (BridgeServiceException) throwable;
            HttpMessageResponse messageResponse = new HttpMessageResponse(
                    bridgeServiceException.getStatusCode()
                    , bridgeServiceException.getCode()
                    , bridgeServiceException.getMessage(), false);

            return Observable.just(messageResponse);
        }

        return Observable.error(throwable);
    }

    /**
     * Unlike the verification handlers, this one logs nothing before mapping.
     */
    public static ObservableSource onAssumeRoleError(Throwable throwable) {

        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException bridgeServiceException = (BridgeServiceException) throwable;
            AssumeRoleResp assumeRoleResp = new AssumeRoleResp(bridgeServiceException.getStatusCode()
                    , bridgeServiceException.getCode()
                    , bridgeServiceException.getMessage(), false);

            return Observable.just(assumeRoleResp);
        }

        return Observable.error(throwable);
    }

    /**
     * The default AssumeRoleResp carries the role info as its data.
     */
    public static ObservableSource toAssumeRoleResponse(AssumeRoleInfo assumeRoleInfo) {
        return Observable.just(new AssumeRoleResp().setData(assumeRoleInfo));
    }
}
