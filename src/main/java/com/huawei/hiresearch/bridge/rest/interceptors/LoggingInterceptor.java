/*
 * Logs each outgoing HTTP call and its response, then passes the response on unchanged in content.
 * Before the call it builds one log entry from the method, the URL path after the host, selected
 * headers, whether a session header is present, and, for POST requests, the body with sensitive
 * JSON fields masked. After the chain proceeds, it reads the whole response body once, logs a
 * masked copy with the status code, and rebuilds the response from the same bytes so later readers
 * still get the body.
 */
package com.huawei.hiresearch.bridge.rest.interceptors;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okhttp3.internal.http.RealInterceptorChain;

import android.text.TextUtils;

import com.huawei.hiresearch.common.log.Logger;

import okio.Buffer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 日志拦截器。用于对请求/响应处理事件的监听和处理来实现请求调用和明确响应的日志记录。
 */
public class LoggingInterceptor implements Interceptor {

    public static final String TAG = "LoggingInterceptor";

    private String getFunctionUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int hostEndIndex = url.indexOf("://");
        //URL格式非法
        if (hostEndIndex <= 0) {
            return "";
        }
        // The search starts three characters past "://" so the scheme separator's own slashes are
        // skipped and the first slash after the host is found.
        int endIndex = url.indexOf('/', hostEndIndex + 3);
        //地址没有到function路径
        if (endIndex <= 0) {
            return "";
        }
        return url.substring(endIndex + 1);
    }

    /**
     * Each pattern matches only the exact form key":"value" with no spaces around the colon, and
     * also matches longer keys that end with the same name.
     */
    private String redactPasswords(String text) {
        // 屏蔽JSON中敏感字段的值
        return text.replaceAll("password\":\"([^\"]*)\"", "password\":\"[REDACTED]\"")
                .replaceAll("hwAccessToken\":\"([^\"]*)\"", "hwAccessToken\":\"[REDACTED]\"")
                .replaceAll("hwAuthCode\":\"([^\"]*)\"", "hwAuthCode\":\"[REDACTED]\"")
                .replaceAll("hwOpenId\":\"([^\"]*)\"", "hwOpenId\":\"[REDACTED]\"")
                .replaceAll("sessionToken\":\"([^\"]*)\"", "sessionToken\":\"[REDACTED]\"")
                .replaceAll("healthCode\":\"([^\"]*)\"", "healthCode\":\"[REDACTED]\"")
                .replaceAll("ivParameter\":\"([^\"]*)\"", "ivParameter\":\"[REDACTED]\"")
                .replaceAll("reauthToken\":\"([^\"]*)\"", "reauthToken\":\"[REDACTED]\"")
                .replaceAll("encryptedSecret\":\"([^\"]*)\"", "encryptedSecret\":\"[REDACTED]\"")
                .replaceAll("accessKeyId\":\"([^\"]*)\"", "accessKeyId\":\"[REDACTED]\"")
                .replaceAll("securityToken\":\"([^\"]*)\"", "securityToken\":\"[REDACTED]\"");
    }

    /**
     * Writes the body into an Okio buffer and decodes it as UTF-8 to get the logged text.
     */
    private String requestBodyToString(final Request request) throws IOException {
        final Request copy = request.newBuilder().build();
        final Buffer buffer = new Buffer();
        copy.body().writeTo(buffer);
        return buffer.readUtf8();
    }
    @Override
    public Response intercept(Chain chain) throws IOException {
        // A null chain is reported as an IOException, the only exception type this method
        // declares.
        if (chain == null) {
            throw new IOException("chain is null");
        }
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        final StringBuilder stringBuilder = new StringBuilder();
        // 提出请求
        Request request = realChain.request();
        // 请求方法
        String method = request.method();
        // 请求URL
        HttpUrl url = request.url();
        stringBuilder.append(method + " " + getFunctionUrl(url.toString()));
        Headers ret = request.headers();
        // 用户客户信息
        String userAgent = ret.get("User-Agent");
        if (userAgent != null) {
            stringBuilder.append("\n    User-Agent: " + userAgent);
        }
        // 语言信息
        String acceptLanguage = ret.get("Accept-Language");
        if (acceptLanguage != null) {
            stringBuilder.append("\n    Accept-Language: " + acceptLanguage);
        }
        // 请求类型
        String contentType = ret.get("Content-Type");
        if (contentType != null) {
            stringBuilder.append("\n    Content-Type: " + contentType);
        }
        // 请求接受类型
        String acceptType = ret.get("Accept");
        if (acceptType != null) {
            stringBuilder.append("\n    Accept: " + acceptType);
        }
        // 项目编码信息
        String projectCode = ret.get("Project-Code");
        if (projectCode != null) {
            stringBuilder.append("\n    Project-Code: " + projectCode);
        }
        String sessionToken = ret.get("Bridge-Session");
        // Only the presence of the session header is logged; its value is replaced by a
        // placeholder.
        if (sessionToken != null) {
            stringBuilder.append("\n    Bridge-Session:<XXXX>");
        } else {
            stringBuilder.append("\n    Bridge-Session: <NONE>");
        }
        //对于Post请求需要打印请求体，且需要屏蔽密码
        if ("POST".equals(method)) {
            String str = requestBodyToString(request);
            // An empty POST body adds no body line to the log.
            if (str.length() > 0) {
                stringBuilder.append("\n    " + redactPasswords(str));
            }
        }
        Logger.i(TAG, "intercept", stringBuilder.toString());
        // The request entry is logged before proceeding, so it is written even if the call then
        // throws.
        Response response = realChain.proceed(request);
        // 获取内容
        ResponseBody responseBody = response.body();
        // bytes() consumes the body, which can be read only once. A new body with the same bytes
        // is therefore built below before returning.
        byte[] inBytes = responseBody.bytes();
        // The bytes are decoded as UTF-8 whatever charset the response declares.
        String loggingResponseBodyString = new String(inBytes, StandardCharsets.UTF_8);
        // 复制一份用于日志输出
        String safeResponseBodyString = new String(loggingResponseBodyString);
        // 内容非空时屏蔽敏感字段
        if (safeResponseBodyString.length() > 0) {
            // Only the logged copy is masked; the returned body keeps the original bytes.
            safeResponseBodyString = redactPasswords(safeResponseBodyString);
        }
        Response.Builder builder = response.newBuilder();
        MediaType mediaType = responseBody.contentType();
        // 响应体已被读取，用相同内容重新构造响应体
        Buffer buffer = new Buffer();
        buffer.write(inBytes, 0, inBytes.length);
        // The length counts bytes of the original body, not characters.
        long contentLength = inBytes.length;
        // The new body keeps the original media type, and its length is the byte count, so a
        // two-byte UTF-8 character counts as 2.
        ResponseBody body = ResponseBody.create(mediaType, contentLength, buffer);
        response = builder.body(body).build();
        // The log line uses the rebuilt response's code, which the builder copied from the
        // original response.
        Logger.i(TAG, "intercept", "request url is " + getFunctionUrl(url.toString()) + ". RESPONSE CODE: " + response.code()
                + "，RESPONSE BodyString:" + safeResponseBodyString);
        return response;
    }
}
