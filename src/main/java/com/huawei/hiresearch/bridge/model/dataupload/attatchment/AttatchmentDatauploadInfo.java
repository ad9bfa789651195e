/*
 * Describes one metadata item whose attachment files are to be uploaded: the metadata, the file
 * names, and whether to encrypt them.
 */
package com.huawei.hiresearch.bridge.model.dataupload.attatchment;

import com.huawei.hiresearch.common.model.metadata.HiResearchMetadataInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明: 针对需要上传附件（文件）的单项度量项（数据）的相关信息.
 */
public class AttatchmentDatauploadInfo {

    public HiResearchMetadataInfo metadata;

    public List<String> fileNames = new ArrayList<>();

    /**
     * Defaults to false with the no-arg constructor but to true with the two-argument one.
     */
    public boolean encrypt;

    public AttatchmentDatauploadInfo() {
    }

    public List<String> getFileNames() {
        return fileNames;
    }

    public HiResearchMetadataInfo getMetadata() {
        return metadata;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public void setFileNames(List<String> fileNames) {
        this.fileNames = fileNames;
    }

    public void setMetadata(HiResearchMetadataInfo metadata) {
        this.metadata = metadata;
    }

    public AttatchmentDatauploadInfo(HiResearchMetadataInfo metadata, List<String> fileNames) {
        this(metadata,fileNames,true);
    }

    public AttatchmentDatauploadInfo(HiResearchMetadataInfo metadata, List<String> fileNames, boolean encrypt) {
        this.metadata = metadata;
        // Keeps the caller's list itself, so later changes to that list show here, and a null list
        // leaves fileNames null.
        this.fileNames = fileNames;
        this.encrypt = encrypt;
    }

    public AttatchmentDatauploadInfo(HiResearchMetadataInfo metadata, String fileName, boolean encrypt) {
        this.metadata = metadata;
        // Adds to the list created by the field initializer, giving a one-element list.
        this.fileNames.add(fileName);
        this.encrypt = encrypt;
    }

}
