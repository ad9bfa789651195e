/*
 * Adds fixed JSON content headers and optional project, user-agent and language headers to each
 * request, then passes the rebuilt request down the OkHttp chain. The three values are set once at
 * construction and never change, so one instance applies the same headers to all requests it sees.
 */
package com.huawei.hiresearch.bridge.rest.interceptors;

import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.internal.http.RealInterceptorChain;

import org.apache.commons.lang3.StringUtils;

import java.io.IOException;

/**
 * Header拦截器。该拦截器用于请求发送事件的监听及请求属性的设置，具体处理逻辑在拦截时添加，并把添加后的请求交付拦截器责任链继续执行。
 */
public class HeaderInterceptor implements Interceptor {

    public final String userAgent;

    public final String acceptLanguage;

    public final String projectCode;

    /**
     * 构造拦截器。
     *
     * @param userAgent 客户代理信息
     */
    public HeaderInterceptor(String userAgent) {
        // The one-argument form leaves language and project code null, so only User-Agent is added
        // besides the two JSON headers.
        this(userAgent, null, null);
    }

    /**
     * 构造拦截器。
     *
     * @param userAgent 客户代理信息
     * @param acceptLanguage 语言设置
     * @param projectCode 项目编码信息
     */
    public HeaderInterceptor(String userAgent, String acceptLanguage, String projectCode) {
        this.userAgent = userAgent;
        this.acceptLanguage = acceptLanguage;
        this.projectCode = projectCode;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (chain == null) {
            throw new IOException("chain is null");
        }
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        // 获取原始请求
        Request original = realChain.request();
        // header() replaces any existing value with the same name, so these values override ones
        // already set on the original request.
        Request.Builder request = original.newBuilder();
        //下面一些通用头信息
        request.header("Content-Type", "application/json");
        request.header("Accept", "application/json");
        // 添加项目编码
        if (!StringUtils.isEmpty(projectCode)) {
            // isEmpty treats both null and empty as absent, unlike the null-only checks below, so
            // an empty project code is not sent while an empty user agent would be.
            request.header("Project-Code", projectCode);
        }
        // 是否添加客户信息，如果有则添加到头信息中
        if (userAgent != null) {
            request.header("User-Agent", userAgent);
        }
        // 是否添加语言信息
        if (acceptLanguage != null) {
            request.header("Accept-Language", acceptLanguage);
        }
        Request newRequest = request.build();
        // 交给责任链继续处理，返回处理后的响应。
        return realChain.proceed(newRequest);
    }
}
