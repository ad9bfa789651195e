/*
 * Holds the descriptive fields of one stored file (name, timestamp, metadata name, version,
 * content type and metadata type) as a mutable bean with value equality. Instances are built empty
 * and filled through setters, or built with all six fields at once. toString renders them as JSON
 * through the shared GSON instance, and clone copies them.
 */
package com.huawei.hiresearch.common.security.data;

import com.google.gson.annotations.SerializedName;

import com.google.common.base.Objects;

import com.huawei.hiresearch.common.utli.gson.GsonUtils;

import java.util.Arrays;

import org.joda.time.DateTime;

/**
 * Plain data holder whose fields are serialized under the names given in SerializedName; equals and
 * hashCode use all six fields, so changing any field after putting an instance in a hash set or
 * map makes it unreachable there.
 */
public class FileInfo {

    /**
     * 文件名称
     */
    @SerializedName("filename")
    private String fileName;

    /**
     * 消息的时间戳
     */
    @SerializedName("timestamp")
    private DateTime timeStamp;

    /**
     * 微任务名称
     */
    @SerializedName("metadataname")
    private String metadataName;

    /**
     * 微任务版本号
     */
    @SerializedName("metadataversion")
    private String metadataVersion;

    /**
     * 文件类型
     */
    @SerializedName("contentype")
    private String contentType;

    /**
     * 数据类型
     */
    @SerializedName("metadataType")
    private String metadataType;

    /**
     * Leaves every field null. equals and hashCode treat those nulls as ordinary values.
     */
    public FileInfo() {
    }

    public FileInfo(String fileName, DateTime timeStamp, String metadataName, String metadataVersion, String contentType, String metadataType) {
        this.fileName = fileName;
        this.timeStamp = timeStamp;
        this.metadataName = metadataName;
        this.metadataVersion = metadataVersion;
        this.contentType = contentType;
        this.metadataType = metadataType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Comparing exact runtime classes rather than using instanceof means a FileInfo never
        // equals a subclass instance, which keeps equals symmetric when a subclass such as
        // JsonArchiveFile compares its own fields.
        if (obj == null || getClass() != obj.getClass()) return false;
        FileInfo fileInfo = (FileInfo) obj;
        // The other side is read through its getters, so a subclass that overrides a getter
        // changes what this comparison sees.
        return Objects.equal(fileName, fileInfo.getFileName())
                && Objects.equal(timeStamp, fileInfo.getTimeStamp())
                && Objects.equal(metadataName, fileInfo.getMetadataName())
                && Objects.equal(metadataVersion, fileInfo.getMetadataVersion())
                && Objects.equal(contentType, fileInfo.getContentType())
                && Objects.equal(metadataType, fileInfo.getMetadataType());
    }

    public String getContentType() {
        return contentType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMetadataName() {
        return metadataName;
    }

    public String getMetadataType() {
        return metadataType;
    }

    public String getMetadataVersion() {
        return metadataVersion;
    }

    public DateTime getTimeStamp() {
        return timeStamp;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal objects get equal hashes. A
        // null field contributes 0 under Arrays.hashCode.
        return Arrays.hashCode(new Object[]{this.fileName, this.timeStamp, this.metadataName, this.metadataVersion, this.contentType, this.metadataType});
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMetadataName(String metadataName) {
        this.metadataName = metadataName;
    }

    public void setMetadataType(String metadataType) {
        this.metadataType = metadataType;
    }

    public void setMetadataVersion(String metadataVersion) {
        this.metadataVersion = metadataVersion;
    }

    public void setTimeStamp(DateTime timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        // Field keys in the output follow the SerializedName values, such as filename and
        // contentype, because Gson uses those in place of the Java names.
        return GsonUtils.GSON.toJson(this);
    }

    @Override
    public FileInfo clone() {
        try {
            // Object.clone throws CloneNotSupportedException unless the runtime class implements
            // Cloneable, which FileInfo itself does not declare, so a plain FileInfo always takes
            // the constructor path below.
            FileInfo clone = (FileInfo) super.clone();
            // The copy is shallow: the strings and the Joda DateTime, all immutable, are shared
            // with the source rather than duplicated.
            clone.setFileName(fileName);
            clone.setTimeStamp(timeStamp);
            clone.setMetadataName(metadataName);
            clone.setMetadataVersion(metadataVersion);
            clone.setContentType(contentType);
            clone.setMetadataType(metadataType);
            return clone;
        } catch (CloneNotSupportedException e) {
            // 不支持克隆时通过构造方法复制
        }
        return new FileInfo(fileName, timeStamp, metadataName, metadataVersion, contentType, metadataType);
    }
}
