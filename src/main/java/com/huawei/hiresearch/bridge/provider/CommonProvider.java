/*
 * Sends and checks verification codes through CommonService and looks up presigned object URLs
 * through BridgeService. Each argument is passed through unchanged, and the service's Observable
 * is returned as is. The Context goes only to the SignatureVerify superclass. All three public
 * methods carry @SignatureTrace.
 */
package com.huawei.hiresearch.bridge.provider;

import io.reactivex.Observable;

import android.content.Context;

import com.huawei.hiresearch.bridge.model.common.MobileInfo;
import com.huawei.hiresearch.bridge.model.common.VerificationCodeInfo;
import com.huawei.hiresearch.bridge.service.BridgeService;
import com.huawei.hiresearch.bridge.service.CommonService;
import com.huawei.hiresearch.common.annotation.SignatureTrace;
import com.huawei.hiresearch.common.aspect.SignatureVerify;

/**
 * 通用接口
 */
public class CommonProvider extends SignatureVerify {
    public final CommonService commonService;


    public final BridgeService bridgeService;

    /**
     * Both services are stored as given with no null check, so a null service fails only when a
     * method that uses it is called.
     */
    public CommonProvider(Context context, CommonService commonService, BridgeService bridgeService) {
        super(context);
        this.commonService = commonService;

        this.bridgeService = bridgeService;
    }

    /**
     * 请求验证码
     *
     * @param mobileInfo 手机信息
     * @return {@link Observable<Void>}
     */
    @SignatureTrace
    public Observable<Void> sendVerificationCode(MobileInfo mobileInfo) {
        // No local validation of mobileInfo; any failure surfaces through the returned Observable
        // or the service call itself.
        return commonService.sendVerificationCode(mobileInfo);
    }

    /**
     * 检查验证码
     *
     * @param verificationCodeBody 验证码
     * @return {@link Observable<Void>}
     */
    @SignatureTrace
    public Observable<Void> checkVerificationCode(VerificationCodeInfo verificationCodeBody) {
        return commonService.checkVerificationCode(verificationCodeBody);
    }
    /**
     * 获取预签名URL。
     *
     * @param objectKey  存放对象存储的key值
     * @return objectKey对应的预签名url
     */
    @SignatureTrace
    public Observable<String> getPresignConstrainedObjectURL(String objectKey) {
        // The objectKey goes to the service unchanged; the emitted string is the URL for that key.
        return bridgeService.getPresignConstrainedObjectURL(objectKey);
    }

}
