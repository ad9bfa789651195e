/*
 * Holds the signed-in user's session in memory, writes each change to the account store when one
 * is set, and renews the session token once it has expired. retrieveSession checks the expiry and
 * calls refresh. refresh posts the tokens through the authentication api, copies the returned
 * tokens into the held session, saves it and notifies the listener. setSession moves the expiry 30
 * minutes earlier, so renewal starts before the server's deadline. Session reads and writes are
 * synchronized on the manager; refresh itself is not, but it runs under that lock when reached
 * from retrieveSession.
 */
package com.huawei.hiresearch.bridge.rest;

import android.text.TextUtils;

import com.huawei.hiresearch.bridge.listeners.OnRefreshToken;
import com.huawei.hiresearch.bridge.model.authentication.RefreshAppUserAuthReq;
import com.huawei.hiresearch.bridge.model.authentication.SignIn;
import com.huawei.hiresearch.bridge.model.authentication.UserSessionInfo;
import com.huawei.hiresearch.bridge.rest.api.AuthenticationApi;
import com.huawei.hiresearch.bridge.rest.exceptions.BridgeServiceException;
import com.huawei.hiresearch.bridge.rest.exceptions.ConsentRequiredException;
import com.huawei.hiresearch.bridge.storage.file.UserAccountDao;
import com.huawei.hiresearch.common.log.Logger;
import com.huawei.hiresearch.common.manager.ResManager;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Response;

public class UserSessionInfoManager {
    public static final String TAG = "ErrorResponseInterceptor";

    /**
     * 30 * 60 * 1000 = 1,800,000 ms, subtracted from each incoming session's expiry in setSession.
     */
    public final long aheadForExpire = 30 * 60 * 1000;

    public SignIn signIn;

    public UserAccountDao userAccountDao;

    public UserSessionInfo session;

    public AuthenticationApi authenticationApi;

    public OnRefreshToken onRefreshToken;

    public UserSessionInfoManager() {
    }

    public UserSessionInfoManager(AuthenticationApi authenticationApi) {
        this.authenticationApi = authenticationApi;
    }

    public UserSessionInfoManager(SignIn signIn) {
        this.signIn = signIn;
    }

    public UserSessionInfoManager(AuthenticationApi authenticationApi, SignIn signIn) {
        this.authenticationApi = Objects.requireNonNull(authenticationApi);
        this.signIn = signIn;
    }


    /**
     * Does nothing until a dao is set; a null session clears the stored copy, so storage always
     * mirrors the in-memory field.
     */
    private void holdUserSession() {
        if (userAccountDao != null) {
            Logger.i(TAG, "holdUserSession", "hold user session.");
            if (session != null) {
                userAccountDao.setUserSessionInfo(session);
            } else {
                userAccountDao.clearUserSessionInfo();
            }
        }
    }

    private String debugString() {
        return "userSessionInfoProvider[" + hashCode() + "]";
    }

    public AuthenticationApi getAuthenticationApi() {
        return authenticationApi;
    }

    public synchronized UserSessionInfo getSession() {
        return session;
    }

    public synchronized SignIn getSignIn() {
        return signIn;
    }

    /**
     * healthCode is only logged. The session token is sent in the bridgeSession header and the
     * reauth token in the accessToken header, per the interface's annotations.
     */
    public void refresh(String refreshToken, String healthCode, String bridgeSession) {
        try {
            Logger.i(TAG, "refresh",
                    "begin to refresh session." + " healthCode: " + healthCode);
            RefreshAppUserAuthReq refreshAppUserAuthReq = new RefreshAppUserAuthReq();
            refreshAppUserAuthReq.setRefreshToken(refreshToken);
            Response response = authenticationApi.refreshToken(bridgeSession, refreshToken).execute();
            UserSessionInfo userSessionInfo = (UserSessionInfo) response.body();
            // A null body or no held session leaves everything unchanged and the listener is not
            // called.
            if (userSessionInfo != null && session != null) {
                session.setSessionToken(userSessionInfo.getSessionToken());
                // the refreshed session is treated as valid for 20 minutes
                session.setExpireAt(System.currentTimeMillis() + 20 * 60 * 1000);
                session.setReauthToken(userSessionInfo.getReauthToken());
                holdUserSession();
                if (onRefreshToken != null) {
                    onRefreshToken.onSuccess();
                }
            }
        } catch (IOException e) {
            Logger.e(TAG, "refresh", "refreshToken error", e);
            String errorCodeInfo = ResManager.getString(4401);
            BridgeServiceException refreshError = new BridgeServiceException("4401", errorCodeInfo, e, null);
            refreshError.setStatusCode(4401);
            throw refreshError;
        } catch (ConsentRequiredException e) {
            Logger.e(TAG, "refresh", "refreshToken consentRequiredException error", e);
            if (onRefreshToken != null) {
                onRefreshToken.onFailure();
            }
        }
    }

    public synchronized UserSessionInfo retrieveSession() {
        if (session != null) {
            // Refresh happens only when the expiry has passed and both the reauth token and the
            // health code are non-empty; otherwise an expired session is returned unchanged.
            // Example: a server expiry of T+2h becomes T+1.5h after setSession, so a call at
            // T+1.5h refreshes.
            if (session.getExpireAt() <= System.currentTimeMillis()
                    && !TextUtils.isEmpty(session.getReauthToken()) && !TextUtils.isEmpty(session.getHealthCode())) {
                Logger.i(TAG, "retrieveSession", " getExpireAt " + session.getExpireAt());
                refresh(session.getReauthToken(), session.getHealthCode(), session.getSessionToken());
                return session;
            } else {
                return session;
            }
        } else {
            // No sign-in happens here; the result is null.
            Logger.i(TAG,"retrieveSession",debugString() + " signing in");
            return session;
        }
    }

    public void setAuthenticationApi(AuthenticationApi authenticationApi) {
        this.authenticationApi = authenticationApi;
    }

    public void setOnRefreshToken(OnRefreshToken onRefreshToken) {
        this.onRefreshToken = onRefreshToken;
    }

    synchronized public void setSession(UserSessionInfo session) {
        Logger.d(TAG, "setSession", debugString());
        // Mutates the caller's object, and a null expiry is left as is.
        if (session != null && session.getExpireAt() != null) {
            session.setExpireAt(session.getExpireAt() - aheadForExpire);
        }
        this.session = session;
        holdUserSession();
    }

    /**
     * Ignored when there is no session, so a health code set before setSession is lost.
     */
    public synchronized void setSessionHealthCode(String healthCode) {
        if (session != null) {
            session.setHealthCode(healthCode);
            holdUserSession();
        }
    }

    public synchronized void setSignIn(SignIn signIn) {
        this.signIn = signIn;
    }

    public void setUserAccountDao(UserAccountDao userAccountDao) {
        this.userAccountDao = userAccountDao;
    }
}
