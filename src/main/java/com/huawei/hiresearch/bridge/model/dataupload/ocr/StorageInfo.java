package com.huawei.hiresearch.bridge.model.dataupload.ocr;

import json.JsonFieldName;

/**
 * OCR检查单存储数据
 */
public class StorageInfo {
    /**
     * Storage access settings and the target location for an uploaded report, read from JSON under
     * the annotated names.
     */
    @JsonFieldName("ak")
    public String ak;

    /**
     * Credential material; keep it out of logs.
     */
    @JsonFieldName("sk")
    public String sk;

    @JsonFieldName("endpoint")
    public String endpoint;

    @JsonFieldName("token")
    public String token;

    /**
     * Expiry of these storage credentials, as a long set by the sender.
     */
    @JsonFieldName("expiredAt")
    public long expiredAt;

    @JsonFieldName("bucketName")
    public String bucketName;

    /**
     * bucketName plus objectKey name where the report is stored; reportUrl is a separate field and
     * is not derived from them here.
     */
    @JsonFieldName("objectKey")
    public String objectKey;

    @JsonFieldName("reportUrl")
    public String reportUrl;

    public String getAk() {
        return ak;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getReportUrl() {
        return reportUrl;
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

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void setSk(String sk) {
        this.sk = sk;
    }


    public void setToken(String token) {
        this.token = token;
    }

}
