/*
 * Mutable bean. The two-argument constructor sets only name and version and leaves objectKey and
 * uploadId null for setters to fill in later.
 */
package com.huawei.hiresearch.common.model.metadata;

/**
 * 二进制文件上传的元数据：元数据名称、版本，以及上传后服务端给出的对象键和上传 ID
 */
public class BinaryMetadata {
    private String name;

    /**
     * Starts as "1", the same default as HiResearchMetadata.version; the two-argument constructor
     * overwrites it, even with null.
     */
    private String version = "1";

    private String objectKey;

    private String uploadId;

    /**
     * Keeps version at "1" and leaves the other three fields null.
     */
    public BinaryMetadata() {
    }

    public BinaryMetadata(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }
}
