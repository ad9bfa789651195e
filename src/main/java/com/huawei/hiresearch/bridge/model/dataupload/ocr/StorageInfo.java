/*
 * Holds the storage data of an OCR report, read by Gson from JSON keys that match the field names,
 * with plain getters and setters. It shares ak, sk, endpoint, token and expiredAt with OcrInfo and
 * adds bucketName, objectKey and reportUrl.
 */
package com.huawei.hiresearch.bridge.model.dataupload.ocr;

import com.google.gson.annotations.SerializedName;

/**
 * OCR检查单存储数据
 */
public class StorageInfo {
    @SerializedName("ak")
    public String ak;

    @SerializedName("sk")
    public String sk;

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

    /**
     * bucketName, objectKey and reportUrl are only stored and returned here; no code in this class
     * joins or checks them.
     */
    @SerializedName("bucketName")
    public String bucketName;

    @SerializedName("objectKey")
    public String objectKey;

    @SerializedName("reportUrl")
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
