/*
 * Extends the generic upload file metadata with a plainStorage flag. Gson writes the flag as
 * plainStorage next to the inherited fileName, contentLength, contentSignature and contentType.
 */
package com.huawei.hiresearch.bridge.model.dataupload;

import com.google.gson.annotations.SerializedName;

public class UploadBinaryFileMetadata extends UploadFileMetadata {

    @SerializedName("plainStorage")
    public boolean plainStorage;

    /**
     * plainStorage stays false when built here, and also when Gson reads input that lacks that
     * key.
     */
    public UploadBinaryFileMetadata() {
        super();
    }

    public UploadBinaryFileMetadata(String fileName, long contentLength, String contentSignature, String contentType, boolean plainStorage) {
        super(fileName, contentLength, contentSignature, contentType);
        this.plainStorage = plainStorage;
    }

    public boolean isPlainStorage() {
        return plainStorage;
    }

    public void setPlainStorage(boolean plainStorage) {
        this.plainStorage = plainStorage;
    }
}
