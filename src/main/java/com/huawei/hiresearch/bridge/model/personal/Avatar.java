package com.huawei.hiresearch.bridge.model.personal;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Where to put the user's avatar: the upload URL and its headers.
 */
public class Avatar {
    @SerializedName("url")
    public String url;

    @SerializedName("headers")
    public Map<String, String> headers;

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
