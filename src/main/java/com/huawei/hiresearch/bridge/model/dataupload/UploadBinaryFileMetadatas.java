/*
 * Groups one or more binary attachment metadata entries under the JSON key attachments.
 */
package com.huawei.hiresearch.bridge.model.dataupload;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传的二进制文件元信息，可以一次上传多个
 *
 */
public class UploadBinaryFileMetadatas {

	/**
	 * Starts as an empty list, which the single-attachment constructor adds into.
	 */
	@SerializedName("attachments")
	public List<UploadBinaryFileMetadata> attachments = new ArrayList<>();

	public UploadBinaryFileMetadatas() {

	}

	/**
	 * Stores the given list itself rather than a copy, so a null argument leaves attachments null.
	 */
	public UploadBinaryFileMetadatas(List<UploadBinaryFileMetadata> attachments) {
		this.attachments = attachments;
	}

	/**
	 * Adds the one entry to the default empty list, so the result holds exactly one attachment,
	 * even when that attachment is null.
	 */
	public UploadBinaryFileMetadatas(UploadBinaryFileMetadata attachment) {
		this.attachments.add(attachment);
	}

	public List<UploadBinaryFileMetadata> getAttachments() {
		return attachments;
	}

	public void setAttachments(List<UploadBinaryFileMetadata> attachments) {
		this.attachments = attachments;
	}

}
