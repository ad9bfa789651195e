/*
 * Pairs where an upload is stored (a StorageInfo with cloud type, bucket and object key) with the
 * matching AssumedInfo. Gson maps them under the keys storageInfo and assumedInfo.
 */
package com.huawei.hiresearch.bridge.model.dataupload;

import com.google.gson.annotations.SerializedName;

/**
 * 数据上传的存储信息与授权信息。
 *
 */
public class DataUploadAssumedInfo {


	@SerializedName("storageInfo")
    public StorageInfo storageInfo;
	
	@SerializedName("assumedInfo")
    public AssumedInfo assumedInfo;
	
	public DataUploadAssumedInfo() {
		
	}
	
	public DataUploadAssumedInfo(StorageInfo storageInfo, AssumedInfo assumedInfo) {
		this.storageInfo = storageInfo;
		this.assumedInfo = assumedInfo;
	}

	public StorageInfo getStorageInfo() {
		return storageInfo;
	}

	public void setStorageInfo(StorageInfo storageInfo) {
		this.storageInfo = storageInfo;
	}

	public AssumedInfo getAssumedInfo() {
		return assumedInfo;
	}

	public void setAssumedInfo(AssumedInfo assumedInfo) {
		this.assumedInfo = assumedInfo;
	}
}
