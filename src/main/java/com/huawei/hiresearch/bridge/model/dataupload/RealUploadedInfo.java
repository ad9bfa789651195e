/*
 * Carries the reported outcome of one file upload: the real upload id plus a result code and a
 * result message. All three are strings mapped by Gson.
 */
package com.huawei.hiresearch.bridge.model.dataupload;

import com.google.gson.annotations.SerializedName;

/**
 * 服务器返回的文件上传情况
 *
 */
public class RealUploadedInfo {

	@SerializedName("realUploadId")
	public String realUploadId;
	
	/**
	 * The result code is a string, not a number, so compare it with equals rather than
	 * numerically.
	 */
	@SerializedName("uploadResultCode")
	public String uploadResultCode;
	
	@SerializedName("uploadResultMessage")
	public String uploadResultMessage;

	public RealUploadedInfo() {
		
	}
	
	/**
	 * Sets only the id and leaves the code and message null, so a null code means no result has
	 * been recorded in this object.
	 */
	public RealUploadedInfo(String realUploadId) {
		this.realUploadId = realUploadId;
	}
		
	public RealUploadedInfo(String realUploadId, String uploadResultCode, String uploadResultMessage) {
		this.realUploadId = realUploadId;
		this.uploadResultCode = uploadResultCode;
		this.uploadResultMessage = uploadResultMessage;
	}
	
	public String getRealUploadId() {
		return realUploadId;
	}

	public void setRealUploadId(String realUploadId) {
		this.realUploadId = realUploadId;
	}

	public String getUploadResultCode() {
		return uploadResultCode;
	}

	public void setUploadResultCode(String uploadResultCode) {
		this.uploadResultCode = uploadResultCode;
	}

	public String getUploadResultMessage() {
		return uploadResultMessage;
	}

	public void setUploadResultMessage(String uploadResultMessage) {
		this.uploadResultMessage = uploadResultMessage;
	}
}
