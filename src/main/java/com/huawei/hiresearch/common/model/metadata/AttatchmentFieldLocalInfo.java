/*
 * Records, for one attachment field kept on local storage, the field name, the metadata name it
 * belongs to and the list of compressed files made for it.
 */
package com.huawei.hiresearch.common.model.metadata;

import com.huawei.hiresearch.common.model.LocalUploadFileMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地文件附件字段的信息，用于记录
 * 字段名称
 * 元数据名称
 * 压缩文件列表
 */
public class AttatchmentFieldLocalInfo {
    private String fieldName;

    private String metadataName;

    /**
     * Starts as an empty ArrayList, so objects made with the no-argument or two-argument
     * constructor can take files through getCompressedFiles straight away.
     */
    private List<LocalUploadFileMetadata> compressedFiles = new ArrayList<>();

    /**
     * Returns the stored list itself, so files a caller adds to it change this object.
     */
    public List<LocalUploadFileMetadata> getCompressedFiles() {
        return compressedFiles;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getMetadataName() {
        return metadataName;
    }

    public void setCompressedFiles(List<LocalUploadFileMetadata> compressedFiles) {
        // Stores the given list as is, null included; the three-argument constructor does the
        // same.
        this.compressedFiles = compressedFiles;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setMetadataName(String metadataName) {
        this.metadataName = metadataName;
    }

    public AttatchmentFieldLocalInfo() {

    }

    public AttatchmentFieldLocalInfo(String fieldName,String metadataName) {
        this.fieldName = fieldName;
        this.metadataName = metadataName;


    }

    public AttatchmentFieldLocalInfo(String fieldName,String metadataName, List<LocalUploadFileMetadata> compressedFiles) {
        this.fieldName = fieldName;
        this.metadataName = metadataName;
        this.compressedFiles = compressedFiles;
    }


}
