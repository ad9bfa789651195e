/*
 * Reads and saves the current user's profile and fetches an avatar upload URL. Each method passes
 * straight through to BridgeService and returns its Observable unchanged. None of the methods
 * carries @SignatureTrace, and the Context is handed only to SignatureVerify.
 */
package com.huawei.hiresearch.bridge.provider;

import io.reactivex.Observable;

import android.content.Context;

import com.huawei.hiresearch.bridge.model.bridge.UserInfo;
import com.huawei.hiresearch.bridge.service.BridgeService;
import com.huawei.hiresearch.common.aspect.SignatureVerify;

/**
 * 个人信息
 */
public class PersonalInfomationProvider extends SignatureVerify {
    public final BridgeService bridgeService;

    public PersonalInfomationProvider(Context context,  BridgeService bridgeService) {
        super(context);

        this.bridgeService = bridgeService;
    }

    /**
     * 获取个人信息
     *
     * @return {@link Observable<UserInfo>}
     */
    public Observable<UserInfo> getUserInfo() {
        return bridgeService.getUserInfo();
    }

    /**
     * 获取上传头像url
     *
     * @return {@link Observable}
     */
    public Observable getAvatarUploadUrl() {
        // Returns a raw Observable, so the type of the emitted URL payload is not enforced here.
        return bridgeService.getAvatarUploadUrl();
    }

    /**
     * 保存用户信息
     *
     * @param userInfo 用户信息
     * @return {@link Observable<Void>}
     */
    public Observable<Void> saveUserInfo(UserInfo userInfo) {
        // Performs the same BridgeService call as StudyProjectProvider.saveUserInfo, so both
        // providers reach one endpoint.
        return bridgeService.saveUserInfo(userInfo);
    }
}
