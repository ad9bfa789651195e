/*
 * Passes each request down the OkHttp chain unchanged, then logs every entry of the response's
 * Bridge-Api-Status header as a warning prefixed with the request URL, and returns the response
 * untouched.
 */
package com.huawei.hiresearch.bridge.rest.interceptors;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import com.huawei.hiresearch.common.log.Logger;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class WarningHeaderInterceptor implements Interceptor {

    public static final String TAG = LoggingInterceptor.class.getSimpleName();

    private void logWarning(Response response) {
        String warningHeader = response.header("Bridge-Api-Status");
        if (warningHeader != null && warningHeader.length() > 0) {
            // Entries are split on a semicolon followed by a space, so "a; b" logs two lines while
            // "a;b" stays one entry; trim only strips whitespace around the whole header.
            List<String> warningList = Arrays.asList(warningHeader.trim().split("; "));
            for (String warning : warningList) {
                Logger.w(TAG, "logWarning", response.request().url() + " " + warning);
            }
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (chain == null) {
            throw new IOException("chain is empty");
        }
        // 拿到原始请求
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        // intercept 内部既可以修改请求（一般修改的就是Header），也可以修改响应（一般修改的是Status Message、Header等）
        Response response = realChain.proceed(realChain.request());
        logWarning(response);
        return response;
    }
}
