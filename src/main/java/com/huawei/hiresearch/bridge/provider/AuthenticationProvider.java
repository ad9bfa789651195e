/*
 * Handles sign-in, sign-out and session access by forwarding each call to the injected
 * AuthenticationService, which keeps the session state. Methods marked with SignatureTrace carry
 * that annotation for the SignatureVerify base class. isExpired uses getUserSessionInfo and
 * compares the stored session against the current clock.
 */
package com.huawei.hiresearch.bridge.provider;

import android.content.Context;

import com.huawei.hiresearch.bridge.model.authentication.HwAccountSignInReq;
import com.huawei.hiresearch.bridge.model.authentication.SignIn;
import com.huawei.hiresearch.bridge.model.authentication.UserSessionInfo;
import com.huawei.hiresearch.bridge.service.AuthenticationService;
import com.huawei.hiresearch.common.annotation.SignatureTrace;
import com.huawei.hiresearch.common.aspect.SignatureVerify;
import com.huawei.hiresearch.common.log.Logger;

import io.reactivex.Observable;

/**
 * 登录登出相关操作
 *
 */
public class AuthenticationProvider extends SignatureVerify {

    public static final String MODULE_TAG = "Authentication";

    public final AuthenticationService authenticationService;

    /**
     *
     * @param context context
     * @param authenticationService authenticationService
     */
    public AuthenticationProvider(Context context, AuthenticationService authenticationService) {
        // The base SignatureVerify is built from the Android context before the service is stored,
        // because Java requires the super call first.
        super(context);
        this.authenticationService = authenticationService;
    }

    /**
     * 获取身份信息
     *
     * @return Signin
     */
    @SignatureTrace
    public SignIn getSign() {

        return authenticationService.getSign();

    }

    /**
     * 获取会话信息
     *
     * @return UserSessionInfo
     */
    public UserSessionInfo getUserSessionInfo() {

        return authenticationService.getUserSessionInfo();
    }

    /**
     * 获取健康码
     *
     * @return String
     */
    @SignatureTrace
    public String getHealthCode() {

        return authenticationService.getHealthCode();
    }


    /**
     * 清空session信息
     */
    @SignatureTrace
    public void onClearSession() {

        // Clears the session by writing a fresh SignIn with a null session. If the service then
        // reports a null session, isExpired returns true.
        authenticationService.setUserSessionInfo(new SignIn(), null);
    }

    /**
     *
     * @param session session
     */
    @SignatureTrace
    public void setUserSessionInfo(UserSessionInfo session) {

        // Always pairs the given session with a new empty SignIn, so any sign-in data stored
        // earlier is replaced rather than kept.
        authenticationService.setUserSessionInfo(new SignIn(), session);

    }
    /**
     *
     * @param hwAccountSignInReq hwAccountSignInReq
     * @return Observable
     */
    @SignatureTrace
    public Observable signIn(HwAccountSignInReq hwAccountSignInReq) {
        // Returns the raw Observable from signInByHWAccountInfo unchanged and passes the request
        // through as given.
        return authenticationService.signInByHWAccountInfo(hwAccountSignInReq);
    }

    /**
     * 登出
     */
    public void signOut() {
        Logger.d(MODULE_TAG, "signOut","huawei account signOut.");
        authenticationService.signOut();
    }

    /**
     * 判断是否代表token失效
     *
     * @return 判断token是否失效
     */
    public boolean isExpired() {
        UserSessionInfo userSessionInfo = getUserSessionInfo();
        // A null session counts as expired. Otherwise expireAt is compared in epoch milliseconds,
        // and equality is not expired: with expireAt 1000, now 1000 gives false and now 1001 gives
        // true.
        return userSessionInfo == null || (System.currentTimeMillis() > userSessionInfo.getExpireAt());
    }
}
