/*
 * Describes one packaged and encrypted file: the upload id it belongs to, an EncryptedSecertInfo
 * object, and an IV parameter. Gson maps them under uploadId, encryptedSecert and ivParameter.
 */
package com.huawei.hiresearch.bridge.model.dataupload;

import com.google.gson.annotations.SerializedName;

/**
 * 被打包加密的文件,以及对应的密钥结构
 */
public class PackagingEncrypteInfo {
    @SerializedName("uploadId")
	public String uploadId;
	
    /**
     * The JSON key is spelled encryptedSecert exactly as written, and changing it changes what
     * Gson reads and writes.
     */
    @SerializedName("encryptedSecert")
    public EncryptedSecertInfo encryptedSecert;
	
    /**
     * This IV is separate from the ivParameter inside EncryptedSecertInfo, and nothing here keeps
     * the two in step.
     */
    @SerializedName("ivParameter")
    public String ivParameter;
	
    public PackagingEncrypteInfo() {
    }
	
    public PackagingEncrypteInfo(String uploadId, EncryptedSecertInfo encryptedSecert,
                                 String ivParameter) {
        // The explicit super() call only reaches Object's constructor and has no effect.
        super();
        this.uploadId = uploadId;
        this.encryptedSecert = encryptedSecert;
        this.ivParameter = ivParameter;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public EncryptedSecertInfo getEncryptedSecert() {
        return encryptedSecert;
    }

    public void setEncryptedSecert(EncryptedSecertInfo encryptedSecert) {
        this.encryptedSecert = encryptedSecert;
    }

    public String getIvParameter() {
        return ivParameter;
    }

    public void setIvParameter(String ivParameter) {
        this.ivParameter = ivParameter;
    }
}
