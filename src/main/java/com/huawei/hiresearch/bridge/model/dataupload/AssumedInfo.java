package com.huawei.hiresearch.bridge.model.dataupload;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * A pre-signed storage location: the URL a file is PUT to and the headers the PUT must carry.
 */
public class AssumedInfo {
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

    public void setUrl(String url) {
        this.url = url;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
