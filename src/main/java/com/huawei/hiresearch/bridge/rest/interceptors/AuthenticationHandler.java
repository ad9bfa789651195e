/*
 * OkHttp calls authenticate after a 401. Returning null gives up and hands the 401 to the caller,
 * while returning a request sends it once more. The refresh goes through the same
 * UserSessionInfoManager that the session interceptor reads, so later requests pick up the new
 * token too.
 */
package com.huawei.hiresearch.bridge.rest.interceptors;

import com.huawei.hiresearch.bridge.model.authentication.UserSessionInfo;
import com.huawei.hiresearch.bridge.rest.UserSessionInfoManager;
import com.huawei.hiresearch.bridge.rest.exceptions.BridgeServiceException;
import com.huawei.hiresearch.common.log.Logger;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import java.io.IOException;

/**
 * Answers a 401 by refreshing the session with the reauthentication token and sending the request
 * again once with the new session token. As an interceptor it passes requests on.
 */
public class AuthenticationHandler implements AuthenticatorInterceptor {
    public static final String TAG = "AuthenticationHandler";

    public final UserSessionInfoManager userSessionInfoManager;

    public AuthenticationHandler(UserSessionInfoManager userSessionInfoManager) {
        this.userSessionInfoManager = userSessionInfoManager;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        // a request that was already sent again is not retried a second time
        if (response.priorResponse() != null || userSessionInfoManager == null) {
            // Without a manager there is no session to refresh, so the 401 is passed through.
            return null;
        }
        UserSessionInfo session = userSessionInfoManager.getSession();
        if (session == null) {
            return null;
        }
        // The old token is kept both for the refresh call and to check afterwards whether the
        // token actually changed.
        String oldToken = session.getSessionToken();
        try {
            userSessionInfoManager.refresh(session.getReauthToken(), session.getHealthCode(), oldToken);
        } catch (BridgeServiceException e) {
            Logger.e(TAG, "authenticate", "refresh failed", e);
            // A failed refresh gives up rather than retrying, so the caller sees the original 401.
            return null;
        }
        String newToken = userSessionInfoManager.getSession() == null ? null
                : userSessionInfoManager.getSession().getSessionToken();
        // If the refresh cleared the session or left the same token, sending again would only
        // repeat the 401.
        if (newToken == null || newToken.equals(oldToken)) {
            return null;
        }
        return response.request().newBuilder().header(UserSessionInterceptor.BRIDGE_SESSION, newToken).build();
    }

    @Override
    public Response intercept(Chain chain) {
        try {
            // The override declares no IOException, so a network failure is rethrown as the
            // unchecked BridgeServiceException, which the services answer as an unsuccessful
            // response.
            return chain.proceed(chain.request());
        } catch (IOException e) {
            throw new BridgeServiceException(e.getMessage(), e);
        }
    }
}
