package com.huawei.hiresearch.bridge.util;

import com.huawei.hiresearch.bridge.rest.exceptions.BridgeServiceException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Plain HTTP calls outside the REST client, such as the put of a file to a storage URL.
 */
public final class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    private OkHttpUtils() {
    }

    /**
     * Sends a PUT request and gives its response, which the caller closes.
     *
     * @param request the PUT request
     * @return Response
     */
    public static Response httpPut(Request request) {
        try {
            return CLIENT.newCall(request).execute();
        } catch (IOException e) {
            throw new BridgeServiceException(e.getMessage(), e);
        }
    }
}
