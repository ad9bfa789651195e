/*
 * Carries a temporary credential set: key id, key secret, security token, endpoint and expiration
 * time. Gson reads it from JSON keys accessKeyId, accessKeySecret, securityToken, endpoint and
 * expiration. Two Java field names differ from their JSON keys, so the annotations, not the field
 * names, decide the mapping.
 */
package com.huawei.hiresearch.bridge.model.common;

import com.google.gson.annotations.SerializedName;

/**
 * 扮演角色后获得的临时密钥包装类
 */
public class AssumeRoleInfo {

    /**
     * Changing this annotation value changes which JSON key fills accessId. Renaming the field
     * alone changes nothing on the wire.
     */
    @SerializedName("accessKeyId")
    public String accessId;

    @SerializedName("accessKeySecret")
    public String accessKey;

    @SerializedName("securityToken")
    public String securityToken;

    @SerializedName("endpoint")
    public String endpoint;

    @SerializedName("expiration")
    public String expiration;

    /**
     * Assigns null to three fields that Java already sets to null by default. securityToken and
     * expiration are also left null.
     */
    public AssumeRoleInfo() {
        accessId = null;
        accessKey = null;
        endpoint = null;
    }

    /**
     * Parameters run securityToken, then endpoint, then expiration. The body assigns in a
     * different order, which has no effect.
     */
    public AssumeRoleInfo(String accessId, String accessKey, String securityToken, String endpoint, String expiration
    ) {
        this.accessId = accessId;
        this.accessKey = accessKey;
        this.securityToken = securityToken;
        this.expiration = expiration;
        this.endpoint = endpoint;
    }

    public String getAccessId() {
        return accessId;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    @Override
    public String toString() {
        // Builds multi-line text with one labelled line per field and prints each value as stored,
        // so a null shows as "null". The header label reads AccountInfo.
        return "class AccountInfo {\n"
                + "    accessId: " + accessId + "\n"
                + "    accessKey: " + accessKey + "\n"
                + "    securityToken: " + securityToken + "\n"
                + "    endpoint: " + endpoint + "\n"
                + "    expiration: " + expiration + "\n"
                + "}";
    }
}
