package com.huawei.hiresearch.bridge.model.dataupload.ocr;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the OCR service settings that Gson reads from JSON, each field bound to a key of the same
 * name, with plain getters and setters.
 */
public class OcrInfo {
    /**
     * Kept as raw strings; nothing in this class checks or transforms them.
     */
    @SerializedName("ak")
    public String ak;

    @SerializedName("sk")
    public String sk;

    @SerializedName("region")
    public String region;

    @SerializedName("endpoint")
    public String endpoint;

    @SerializedName("token")
    public String token;

    /**
     * A primitive long, so it stays 0 when the JSON omits the key, while absent string keys leave
     * their fields null.
     */
    @SerializedName("expiredAt")
    public long expiredAt;

    public String getAk() {
        return ak;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public String getRegion() {
        return region;
    }

    public String getSk() {
        return sk;
    }

    public String getToken() {
        return token;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSk(String sk) {
        this.sk = sk;
    }


    public void setToken(String token) {
        this.token = token;
    }
}
