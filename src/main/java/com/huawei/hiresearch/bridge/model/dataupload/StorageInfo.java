/*
 * Names where an uploaded object lives: the cloud type, bucket and object key, which Gson maps
 * under cloudType, bucketName and objectKey.
 */
package com.huawei.hiresearch.bridge.model.dataupload;

import com.google.gson.annotations.SerializedName;

/**
 * 存储信息
 *
 */
public class StorageInfo {

	/**
	 * These constants hold the cloud type strings "hwyun" and "aliyun" for comparing with
	 * cloudType. Nothing forces cloudType to take one of these values.
	 */
	public static final String HW_YUN = "hwyun";
	public static final String L_YUN = "aliyun";

	@SerializedName("bucketName")
	public String bucketName;
	
	@SerializedName("cloudType")
	public String cloudType;

	@SerializedName("objectKey")
    public String objectKey;
	
	public StorageInfo() {
		
	}
	
	/**
	 * Parameter order is cloudType, objectKey, bucketName, which differs from the field order.
	 */
	public StorageInfo(String cloudType, String objectKey, String bucketName) {
		this.cloudType = cloudType;
		this.objectKey = objectKey;	
		this.bucketName = bucketName;
	}

	public String getBucketName() {
		return bucketName;
	}

	public String getCloudType() {
		return cloudType;
	}

	public String getObjectKey() {
		return objectKey;
	}

	public void setBucketName(String bucketName) {
		this.bucketName = bucketName;
	}

	public void setCloudType(String cloudType) {
		this.cloudType = cloudType;
	}

	public void setObjectKey(String objectKey) {
		this.objectKey = objectKey;
	}
}
