/*
 * Records the outcome of one file upload: the local file path, the ids returned by the upload and
 * backend services, a status code, and where the object ended up (bucket, object key, cloud type).
 * Values are only stored and read back.
 */
package com.huawei.hiresearch.bridge.model.dataupload;

/**
 * 上传返回的结果信息
 */
public class DataUploadResultInfo {

    // 文件路径
    public String filePath;
    // 上传服务返回的uploadId
    public String uploadId;
    // 后端服务的请求号
    public String requestId;
    // 上传服务器的状态码
    public int statusCode;
    // 对象键值（地址）
    public String objectKey;
    // 桶的名称
    public String bucketName;
    // 云厂商的类型（阿里云还是华为云）
    public String cloudType;


    /**
     * Leaves statusCode at 0 and every string field null.
     */
    public DataUploadResultInfo() {
    }

    /**
     * Sets only the path, the two ids and the status. objectKey, bucketName and cloudType stay
     * null until their setters are called. filePath comes first in the parameters, although the
     * body assigns uploadId first.
     */
    public DataUploadResultInfo(String filePath, String uploadId, String requestId, int statusCode) {
        this.uploadId = uploadId;
        this.requestId = requestId;
        this.filePath = filePath;
        this.statusCode = statusCode;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getUploadId() {
        return uploadId;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getCloudType() {
        return cloudType;
    }


    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    /**
     * A plain assignment with no check against the StorageInfo constants, so any string, including
     * null, is kept.
     */
    public void setCloudType(String cloudType) {
        this.cloudType = cloudType;
    }
}
