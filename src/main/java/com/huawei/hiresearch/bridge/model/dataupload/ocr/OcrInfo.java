package com.huawei.hiresearch.bridge.model.dataupload.ocr;

import json.JsonFieldName;

/**
 * OCR service access settings read from JSON under the annotated names.
 */
public class OcrInfo {
    @JsonFieldName("ak")
    public String ak;

    /**
     * Credential material; keep it out of logs and toString output.
     */
    @JsonFieldName("sk")
    public String sk;

    @JsonFieldName("region")
    public String region;

    @JsonFieldName("endpoint")
    public String endpoint;

    @JsonFieldName("token")
    public String token;

    /**
     * Expiry of token and keys, kept as a long; its unit and clock are set by the sender.
     */
    @JsonFieldName("expiredAt")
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
