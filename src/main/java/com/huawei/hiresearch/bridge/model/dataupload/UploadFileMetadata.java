/*
 * Describes one file offered for upload by name, length, content signature and content type, each
 * mapped by Gson under the same JSON name. UploadBinaryFileMetadata adds a storage flag on top of
 * these fields.
 */
package com.huawei.hiresearch.bridge.model.dataupload;

import com.google.gson.annotations.SerializedName;

public class UploadFileMetadata {
    @SerializedName("fileName")
    public String fileName;

    /**
     * A long, so values above 2,147,483,647 fit. The no-arg constructor leaves it 0.
     */
    @SerializedName("contentLength")
    public long contentLength;

    /**
     * 文件内容的签名
     */
    @SerializedName("contentSignature")
    public String contentSignature;

    @SerializedName("contentType")
    public String contentType;

    public UploadFileMetadata() {
    }

    /**
     * UploadBinaryFileMetadata forwards its first four arguments to this constructor in this order
     * (fileName, contentLength, contentSignature, contentType), so reordering these parameters
     * means updating that subclass too.
     */
    public UploadFileMetadata(String fileName, long contentLength, String contentSignature, String contentType) {
        this.fileName = fileName;
        this.contentLength = contentLength;
        this.contentSignature = contentSignature;
        this.contentType = contentType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public String getContentSignature() {
        return contentSignature;
    }

    public void setContentSignature(String contentSignature) {
        this.contentSignature = contentSignature;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
