/*
 * Signs users in with a Huawei account request and keeps the resulting session in two places, the
 * in-memory session manager and account storage. Reads look in memory first and fall back to
 * storage. A successful sign-in goes through holdUserInfo before a response wrapping the session
 * is emitted. A BridgeServiceException is turned into an emitted error response, while other
 * failures stay errors. Sign-out clears the in-memory session and sign-in and the stored sign-in.
 */
package com.huawei.hiresearch.bridge.service;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.huawei.hiresearch.bridge.BridgeManager2;
import com.huawei.hiresearch.bridge.model.authentication.HwAccountSignInReq;
import com.huawei.hiresearch.bridge.model.authentication.SignIn;
import com.huawei.hiresearch.bridge.model.authentication.UserSessionInfo;
import com.huawei.hiresearch.bridge.model.response.authentication.UserSessionResp;
import com.huawei.hiresearch.bridge.rest.ApiClient;
import com.huawei.hiresearch.bridge.rest.UserSessionInfoManager;
import com.huawei.hiresearch.bridge.rest.api.AuthenticationApi;
import com.huawei.hiresearch.bridge.rest.exceptions.BridgeServiceException;
import com.huawei.hiresearch.bridge.storage.file.UserAccountDao;
import com.huawei.hiresearch.common.log.Logger;

import io.reactivex.functions.Function;


/**
 * Performs network API calls for authentication requests: sign in, sign out, etc.
 *
 */
public class AuthenticationService {
    public static final String TAG = "Authentication";
    public ApiClient apiClientProvider;
    public AuthenticationApi authenticationApi;
    public UserAccountDao accountDAO;

    /**
     * Each argument is kept only when non-null, and authenticationApi is built from the client
     * only when a client is given.
     */
    public AuthenticationService(ApiClient apiClient, UserAccountDao accountDAO) {
        if (apiClient != null) {
            this.apiClientProvider = apiClient;
            this.authenticationApi = apiClientProvider.getClient(AuthenticationApi.class);
        }
        if (accountDAO != null)
            this.accountDAO = accountDAO;
    }

    /**
     * The sign-in is always written to storage. If memory already holds a session with a non-empty
     * health code, a non-null struct takes over its health code and replaces it in memory.
     * Otherwise memory is replaced by struct and signInInfo, even when they are null.
     */
    private void holdUserInfo(SignIn signInInfo, UserSessionInfo struct) {
        // update cache
        accountDAO.setKeySignIn(signInInfo);
        // Memory is updated only when the client has a session manager, while storage is written
        // below in every case.
        UserSessionInfoManager userSessionInfoManager = apiClientProvider.getUserSessionInfoProvider();
        if (userSessionInfoManager != null) {
            // 若内存里的session存在
            if (userSessionInfoManager.getSession() != null && userSessionInfoManager.getSession().getHealthCode() != null && userSessionInfoManager.getSession().getHealthCode().length() != 0) {
                // 更新下session
                if (struct != null) {
                    // The health code already in memory wins over the one struct carries, so a
                    // memory code of "abc" ends up in the stored struct as well.
                    struct.setHealthCode(userSessionInfoManager.getSession().getHealthCode());
                    userSessionInfoManager.setSession(struct);
                    userSessionInfoManager.setSignIn(signInInfo);
                }
            } else {
                // With no usable health code in memory, a null struct here clears the in-memory
                // session and sign-in.
                userSessionInfoManager.setSession(struct);
                userSessionInfoManager.setSignIn(signInInfo);
            }
        }
        // Storage mirrors struct: a null struct clears the stored session, even when memory kept
        // its own.
        if (struct != null) {
            accountDAO.setUserSessionInfo(struct);
        } else {
            accountDAO.clearUserSessionInfo();
        }
    }

    public AuthenticationApi getAuthenticationApi() {
        return authenticationApi;
    }

    /**
     * Returns null when neither memory nor storage holds a session.
     */
    public String getHealthCode() {
        UserSessionInfo userSessionInfo = getUserSessionInfo();
        return userSessionInfo == null ? null : userSessionInfo.getHealthCode();
    }

    public SignIn getSign() {
        SignIn sign = null;
        if (apiClientProvider.getUserSessionInfoProvider() != null) {
            sign = apiClientProvider.getUserSessionInfoProvider().getSignIn();
        }
        // The in-memory sign-in is used when present, and the stored one only when memory has
        // none.
        return sign == null ? accountDAO.getKeySign() : sign;
    }

    public UserSessionInfo getUserSessionInfo() {
        //获取内存中的session
        UserSessionInfoManager userSessionInfoManager = apiClientProvider.getUserSessionInfoProvider();
        if (userSessionInfoManager != null) {
            UserSessionInfo session = userSessionInfoManager.getSession();
            if (session != null) {
                return session;
            }
        }
        // Reached when there is no session manager or it holds no session.
        return accountDAO.getUserSessionInfo();
    }

    public void setUserSessionInfo(SignIn signInInfo, UserSessionInfo struct) {
        holdUserInfo(signInInfo, struct);
    }

    // 华为账户登录
    public Observable signInByHWAccountInfo(HwAccountSignInReq hwAccountSignInReq) {

        // The access token is read from the first BridgeManager2 instance's config when this
        // method is called. Each emitted item is cast to UserSessionInfo and passed to
        // onSignInSuccess.
        Observable signInObservable = authenticationApi.signInByHWAccountInfo(hwAccountSignInReq, BridgeManager2.getFirstInstance().getBridgeConfig().getAccessToken())
                .flatMap(given -> onSignInSuccess((UserSessionInfo) given));
        // Failures of the request and of onSignInSuccess both reach onSignInError.
        return signInObservable.onErrorResumeNext((Function<Throwable, ObservableSource>) given -> onSignInError((Throwable) given));

    }

    /**
     * Only the in-memory state and the stored sign-in are cleared here; accountDAO's
     * clearUserSessionInfo is not called.
     */
    public void signOut() {
        if (apiClientProvider.getUserSessionInfoProvider() != null) {
            apiClientProvider.getUserSessionInfoProvider().setSession(null);
            apiClientProvider.getUserSessionInfoProvider().setSignIn(null);
        }
        if (accountDAO != null)
            accountDAO.clearKeySignIn();
    }

    public static ObservableSource onSignInError(Throwable throwable) {

        Logger.e(TAG, "signInByHWAccountInfo", "sign in huaweiw acount failed.", throwable);

        // A service exception is emitted as an ordinary UserSessionResp carrying its status code,
        // code and message with the flag false, so subscribers get a value rather than onError.
        if (throwable instanceof BridgeServiceException) {
            BridgeServiceException bridgeServiceException = (BridgeServiceException) throwable;
            UserSessionResp errorResp = new UserSessionResp(bridgeServiceException.getStatusCode(),
                    bridgeServiceException.getCode(),
                    bridgeServiceException.getMessage(),
                    false);

            return Observable.just(errorResp);
        }


        return Observable.error(throwable);
    }

    private ObservableSource onSignInSuccess(UserSessionInfo struct) {
        // A newly constructed SignIn is stored together with the session.
        holdUserInfo(new SignIn(), struct);
        return Observable.just(new UserSessionResp().setData(struct));
    }
}
