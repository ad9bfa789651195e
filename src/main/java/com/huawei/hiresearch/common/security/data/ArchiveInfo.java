/*
 * Describes an archive as a project code, an upload id and a list of file descriptions, serialized
 * into info.json under the lower-case names given by SerializedName. addFileInfo creates the list
 * on first use and ignores entries already present by equals. clone copies each FileInfo through
 * its own clone. equals and hashCode use the same three fields.
 */
package com.huawei.hiresearch.common.security.data;

import com.google.gson.annotations.SerializedName;

import com.google.common.base.Objects;
import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 【FileInfo】【ArchiveInfo】封装在zip文件中的.json文件中
 */
public class ArchiveInfo {
    /**
     * 项目编号
     */
    @SerializedName("projectcode")
    private String projectCode;

    /**
     * 上传ID
     */
    @SerializedName("uploadid")
    private String uploadId;

    /**
     * 文件信息列表
     */
    @SerializedName("files")
    private List<FileInfo> files;

    public ArchiveInfo() {
    }

    /**
     * 添加文件信息
     *
     * @param information 文件属性描述类
     */
    public void addFileInfo(FileInfo information) {
        // The list is created lazily, so files stays null until the first add.
        if (files == null) {
            files = new ArrayList<>();
        }

        // contains relies on FileInfo.equals, so an equal entry added twice is kept only once.
        if (!files.contains(information)) {
            files.add(information);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        // Because getClass is compared, a subclass instance never equals an ArchiveInfo.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ArchiveInfo archiveInfo = (ArchiveInfo) object;

        return Objects.equal(projectCode, archiveInfo.getProjectCode()) &&
                Objects.equal(files, archiveInfo.getFiles()) &&
                Objects.equal(uploadId, archiveInfo.getUploadId());
    }

    public List<FileInfo> getFiles() {
        return files;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getUploadId() {
        return uploadId;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, which keeps the two consistent.
        return Arrays.hashCode(new Object[]{projectCode, uploadId, files});
    }

    /**
     * 判断当前数据是否有效
     *
     * @return boolean
     */
    public boolean isValid() {
        // Valid only when the project code and upload id are non-empty and at least one file is
        // listed.
        return !StringUtils.isEmpty(projectCode) &&
                !StringUtils.isEmpty(uploadId) &&
                files != null && files.size() > 0;
    }

    /**
     * Stores the given list itself, without filtering duplicates.
     */
    public void setFiles(List<FileInfo> fileInfos) {
        this.files = fileInfos;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public ArchiveInfo(String projectCode) {
        this.projectCode = projectCode;
    }

    @Override
    public ArchiveInfo clone() {
        ArchiveInfo newInfo = new ArchiveInfo();
        newInfo.setProjectCode(projectCode);
        newInfo.setUploadId(uploadId);
        // Entries pass through addFileInfo, so equal clones collapse into one. An empty but
        // non-null list comes back as null, which makes the clone unequal to the original.
        if (files != null) {
            for (FileInfo info : files) {
                newInfo.addFileInfo(info.clone());
            }
        }
        return newInfo;
    }

    public ArchiveInfo(String projectCode, String uploadId) {
        this.projectCode = projectCode;
        this.uploadId = uploadId;
    }

    /**
     * The list is kept exactly as given, and duplicates in it are not removed.
     */
    public ArchiveInfo(String projectCode, String uploadId, List<FileInfo> files) {
        this(projectCode, uploadId);
        this.files = files;
    }
}
