/*
 * Plain bean whose fields are set either all at once through the six-argument constructor or one
 * by one through the setters after the no-argument constructor. It does no checking, so nulls and
 * a zero length pass through unchanged.
 */
package com.huawei.hiresearch.common.model;

/**
 * 本地待上传文件的元数据：上传任务id、文件位置、长度、SHA-256签名与类型
 */
public class LocalUploadFileMetadata {
    private String uploadId;

    private String filePath;

    private String fileName;

    /**
     * Held as a long, so values past Integer.MAX_VALUE fit.
     */
    private long contentLength;

    /**
     * Stored as given; nothing here computes it or checks it against the file.
     */
    private String contentSignature;

    private String contentType;

    public LocalUploadFileMetadata() {
    }

    /**
     * Arguments are stored in field order, from uploadId first to contentType last.
     */
    public LocalUploadFileMetadata(String uploadId, String filePath, String fileName, long contentLength,
                                   String contentSignature, String contentType) {
        this.uploadId = uploadId;
        this.filePath = filePath;
        this.fileName = fileName;
        this.contentLength = contentLength;
        this.contentSignature = contentSignature;
        this.contentType = contentType;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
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
