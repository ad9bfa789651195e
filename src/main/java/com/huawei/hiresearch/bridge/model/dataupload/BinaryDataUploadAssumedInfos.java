/*
 * Wraps the list of per-file upload entries that Gson maps from the JSON key uploadInfos.
 */
package com.huawei.hiresearch.bridge.model.dataupload;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传文件信息结构
 */
public class BinaryDataUploadAssumedInfos {
    /**
     * Starts as an empty list, so getUploadInfos returns non-null unless setUploadInfos is later
     * given null.
     */
    @SerializedName("uploadInfos")
    public List<BinaryDataUploadAssumedInfo> uploadInfos = new ArrayList<>();

    public List<BinaryDataUploadAssumedInfo> getUploadInfos() {
        return uploadInfos;
    }

    public void setUploadInfos(List<BinaryDataUploadAssumedInfo> uploadInfos) {
        this.uploadInfos = uploadInfos;
    }

    public BinaryDataUploadAssumedInfos() {

    }

    /**
     * A null argument keeps the empty default list instead of storing null.
     */
    public BinaryDataUploadAssumedInfos(List<BinaryDataUploadAssumedInfo> assumedInfos) {
        if (assumedInfos != null) {
            this.uploadInfos = assumedInfos;
        }
    }
}
