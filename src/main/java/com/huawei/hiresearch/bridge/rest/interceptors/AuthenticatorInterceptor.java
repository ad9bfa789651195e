/*
 * Combines OkHttp's Interceptor and Authenticator into one type, so one object can both rewrite
 * outgoing requests and answer authentication challenges; intercept here declares no checked
 * IOException.
 */
package com.huawei.hiresearch.bridge.rest.interceptors;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * 处理认证及授权的拦截器接口。用于在认证鉴权流程中插入应用处理逻辑。
 */
public interface AuthenticatorInterceptor extends Interceptor, Authenticator {

    /**
     * 对需要认证的响应进行处理。
     *
     * @param route 请求的路由。
     * @param response 需要认证的响应。
     *
     * @return 处理完成后需要发送的请求。
     */
    @Override
    Request authenticate(Route route, Response response);

    @Override
    Response intercept(Chain chain);

}
