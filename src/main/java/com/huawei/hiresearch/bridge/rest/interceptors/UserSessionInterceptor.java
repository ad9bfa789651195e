package com.huawei.hiresearch.bridge.rest.interceptors;

import com.huawei.hiresearch.bridge.model.authentication.UserSessionInfo;
import com.huawei.hiresearch.bridge.rest.UserSessionInfoManager;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Adds the session token of the signed-in user to each request, in the Bridge-Session header; the
 * manager refreshes the session first when it is about to expire.
 */
public class UserSessionInterceptor implements Interceptor {
    public static final String BRIDGE_SESSION = "Bridge-Session";

    public final UserSessionInfoManager userSessionInfoManager;

    public UserSessionInterceptor(UserSessionInfoManager userSessionInfoManager) {
        this.userSessionInfoManager = userSessionInfoManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        UserSessionInfo session = userSessionInfoManager == null ? null : userSessionInfoManager.retrieveSession();
        if (session != null && session.getSessionToken() != null) {
            request = request.newBuilder().header(BRIDGE_SESSION, session.getSessionToken()).build();
        }
        return chain.proceed(request);
    }
}
