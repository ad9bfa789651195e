/*
 * Any 2xx response is passed on untouched. For any other response, the code starts as the status
 * in text form and the message as the HTTP reason phrase. A JSON body of the MessageResponse shape
 * overrides both, and a body that isn't JSON becomes the message.
 */
package com.huawei.hiresearch.bridge.rest.interceptors;

import com.huawei.hiresearch.bridge.model.response.base.MessageResponse;
import com.huawei.hiresearch.bridge.rest.UserSessionInfoManager;
import com.huawei.hiresearch.bridge.rest.exceptions.BridgeServiceException;
import com.huawei.hiresearch.bridge.rest.exceptions.ConsentRequiredException;
import com.huawei.hiresearch.common.log.Logger;
import com.huawei.hiresearch.common.utli.gson.GsonUtils;

import com.google.gson.JsonParseException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

/**
 * Turns a response that is not 2xx into a BridgeServiceException carrying the server's
 * {code, message} and the HTTP status (412 gives a ConsentRequiredException with the session), so
 * the services answer it as an unsuccessful response.
 */
public class ErrorResponseInterceptor implements Interceptor {
    public static final String TAG = "ErrorResponseInterceptor";

    public static final int CONSENT_REQUIRED = 412;

    public final UserSessionInfoManager userSessionInfoManager;

    public ErrorResponseInterceptor(UserSessionInfoManager userSessionInfoManager) {
        this.userSessionInfoManager = userSessionInfoManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.isSuccessful()) {
            return response;
        }
        String endpoint = response.request().url().encodedPath();
        int statusCode = response.code();
        // For example, a 404 with no body gives code "404" and the reason phrase as the message.
        String code = String.valueOf(statusCode);
        String message = response.message();
        ResponseBody body = response.body();
        if (body != null) {
            // string() reads and closes the body; this is allowed here because the response is
            // never returned after this point.
            String text = body.string();
            try {
                MessageResponse error = GsonUtils.GSON.fromJson(text, MessageResponse.class);
                // Gson gives null for an empty body, so the status-based defaults are kept.
                if (error != null) {
                    code = error.getCode();
                    message = error.getMessage();
                }
            } catch (JsonParseException e) {
                // JsonSyntaxException is a JsonParseException, so plain-text or HTML error pages
                // land here with the code left as the status.
                message = text;
            }
        }
        Logger.w(TAG, "intercept", endpoint + " answered " + statusCode + " code=" + code + " message=" + message);
        if (statusCode == CONSENT_REQUIRED) {
            // The current session is attached, or null when no manager is set.
            throw new ConsentRequiredException(code, message, endpoint,
                    userSessionInfoManager == null ? null : userSessionInfoManager.getSession());
        }
        throw new BridgeServiceException(code, message, statusCode, endpoint);
    }
}
