/*
 * Holds the encrypted secret for one attachment together with its IV parameter. Both are strings
 * that Gson maps under encryptedSecret and ivParameter.
 */
package com.huawei.hiresearch.bridge.model.dataupload;

import com.google.gson.annotations.SerializedName;

/**
 * 单个附件的加密的类
 */
public class EncryptedSecertInfo {

	// 加密后的密钥
	@SerializedName("encryptedSecret")
	public String encryptedSecret;
	/**
	 * The IV is kept as text. Its encoding is set by whoever fills it and is not checked here.
	 */
	@SerializedName("ivParameter")
	public String ivParameter;
	
	public EncryptedSecertInfo() {
		
	}
	
	public EncryptedSecertInfo(String encryptedSecret, String ivParameter) {
		this.encryptedSecret = encryptedSecret;
		this.ivParameter = ivParameter;
	}

	public String getEncryptedSecret() {
		return encryptedSecret;
	}

	public void setEncryptedSecret(String encryptedSecret) {
		this.encryptedSecret = encryptedSecret;
	}

	public String getIvParameter() {
		return ivParameter;
	}

	public void setIvParameter(String ivParameter) {
		this.ivParameter = ivParameter;
	}
}
