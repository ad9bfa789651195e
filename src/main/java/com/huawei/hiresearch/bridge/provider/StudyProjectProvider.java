/*
 * Drives a participant's study lifecycle: joining and quitting, listing and signing informed
 * consents, uploading Huawei account details, saving profile data and registering a push token.
 * Every call is delegated directly to BridgeService, and its Observable is returned unchanged.
 * Only join, quit and uploadHwAccountInfo carry @SignatureTrace. AuthenticationService and
 * CommonService are kept in public fields, but no method in this class calls them.
 */
package com.huawei.hiresearch.bridge.provider;

import io.reactivex.Observable;

import android.content.Context;

import com.huawei.hiresearch.bridge.model.authentication.HWSignIn;
import com.huawei.hiresearch.bridge.model.bridge.UserInfo;
import com.huawei.hiresearch.bridge.model.consent.InformedConsent;
import com.huawei.hiresearch.bridge.service.AuthenticationService;
import com.huawei.hiresearch.bridge.service.BridgeService;
import com.huawei.hiresearch.bridge.service.CommonService;
import com.huawei.hiresearch.common.annotation.SignatureTrace;
import com.huawei.hiresearch.common.aspect.SignatureVerify;

import java.util.List;

/**
 * 用户注册登录
 */
public class StudyProjectProvider extends SignatureVerify {
    /**
     * Stored for callers that read the field; this class never invokes it.
     */
    public final AuthenticationService authenticationService;

    /**
     * Also unused by the methods here; exposed only as a public final field.
     */
    public final CommonService commonService;

    public final BridgeService bridgeService;

    public StudyProjectProvider(Context context, AuthenticationService authenticationService,
                                CommonService commonService, BridgeService bridgeService) {
        super(context);
        this.authenticationService = authenticationService;

        this.commonService = commonService;
        this.bridgeService = bridgeService;
    }


    /**
     * 加入研究
     *
     * @return {@link Observable<Void>}
     */
    @SignatureTrace
    public Observable<Void> join() {
        // Takes no arguments, so the service decides which study and user are joined.
        return bridgeService.join();
    }

    /**
     * 退出研究
     *
     * @return {@link Observable<Void>}
     */
    @SignatureTrace
    public Observable<Void> quit() {
        // Counterpart of join with the same pass-through shape; no local state changes on success
        // or failure.
        return bridgeService.quit();
    }

    /**
     * 授权知情同意书
     *
     * @param informedConsents 知情同意书列表
     * @return {@link Observable<Void>}
     */
    public Observable<Void> signInformedConsents(List<InformedConsent> informedConsents) {
        // The list is forwarded as given, so an empty or null list reaches the service unchecked.
        return bridgeService.signInformedConsents(informedConsents);
    }

    /**
     * 获取知情同意书列表
     *
     * @return {@link Observable<List>}
     */
    public Observable<List<InformedConsent>> getInformedConsents() {
        return bridgeService.getInformedConsents();
    }

    /**
     * 上传华为账户信息
     *
     * @param signIn 华为账号信息
     * @return {@link Observable< Void />}
     */
    @SignatureTrace
    public Observable<Void> uploadHwAccountInfo(HWSignIn signIn) {
        // The HWSignIn object is forwarded untouched; any transformation happens in BridgeService.
        return bridgeService.uploadHwAccountInfo(signIn);
    }


    /**
     * 保存用户信息
     *
     * @param userInfo 用户信息
     * @return {@link Observable< Void />}
     */
    public Observable<Void> saveUserInfo(UserInfo userInfo) {
        return bridgeService.saveUserInfo(userInfo);
    }

    /**
     * 上传设备Token
     *
     * @param token 推送token
     * @return {@link Observable< Void />}
     */
    public Observable<Void> uploadDeviceToken(String token) {
        // The push token string goes through without trimming or an emptiness check.
        return bridgeService.uploadDeviceToken(token);
    }


}
