/*
 * Carries the result of a batch upload that includes attachment files. Besides the status fields
 * inherited from HttpMessageResponse, it holds the metadata records, the packaging and encryption
 * details, the local files to upload and the IDs of files already uploaded. Each of these four
 * values is a public field with a plain getter and setter that store and return the same
 * reference. Callers may therefore fill it through either route, and nothing in this class checks
 * or copies the lists.
 */
package com.huawei.hiresearch.bridge.model.response.dataupload;

import com.huawei.hiresearch.bridge.model.dataupload.PackagingEncrypteInfo;
import com.huawei.hiresearch.bridge.model.dataupload.attatchment.AttachmentLocalUploadFileMetadata;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageResponse;
import com.huawei.hiresearch.common.model.metadata.HiResearchMetadataInfo;

import java.util.List;

/**
 * 数据请求返回数据-上传-携带文件批量上传
 *
 */
public class AttachmentBatchUploadResp extends HttpMessageResponse {
    /**
     * Stays null until set, because neither constructor assigns any of the four payload fields.
     */
    public List<HiResearchMetadataInfo> metadataInfos;

    public PackagingEncrypteInfo packagingEncrypteResp;

    public List<AttachmentLocalUploadFileMetadata> uploadFileList;

    /**
     * Holds the string IDs of files already uploaded, which can be read next to uploadFileList,
     * the list of files still to send.
     */
    public List<String> uploadedFileId;

    /**
     * AttachmentBatchUploadResp
     */
    public AttachmentBatchUploadResp() {

    }

    /**
     * 构造函数
     *
     * @param code      code
     * @param message   message
     * @param subCode   subCode
     * @param isSuccess isSuccess
     */
    public AttachmentBatchUploadResp(int code, String message, String subCode, Boolean isSuccess) {
        // Passes only the status values to the parent, so an error response can be built with
        // every payload field left null.
        super(code, message, subCode, isSuccess);
    }

    /**
     * 获取值
     *
     * @return List
     */
    public List<HiResearchMetadataInfo> getMetadataInfos() {
        return metadataInfos;
    }

    /**
     * 获取值
     *
     * @return PackagingEncrypteInfo
     */
    public PackagingEncrypteInfo getPackagingEncrypteResp() {
        return packagingEncrypteResp;
    }

    /**
     * 获取值
     *
     * @return List
     */
    public List<AttachmentLocalUploadFileMetadata> getUploadFileList() {
        return uploadFileList;
    }

    /**
     * 获取值
     *
     * @return List
     */
    public List<String> getUploadedFileId() {
        return uploadedFileId;
    }

    /**
     * 根据输入值设置
     *
     * @param metadataInfos metadataInfos
     */
    public void setMetadataInfos(List<HiResearchMetadataInfo> metadataInfos) {
        this.metadataInfos = metadataInfos;
    }

    /**
     * 根据输入值设置
     *
     * @param packagingEncrypteResp packagingEncrypteResp
     */
    public void setPackagingEncrypteResp(PackagingEncrypteInfo packagingEncrypteResp) {
        this.packagingEncrypteResp = packagingEncrypteResp;
    }

    /**
     * 根据输入值设置
     *
     * @param uploadFileList uploadFileList
     */
    public void setUploadFileList(List<AttachmentLocalUploadFileMetadata> uploadFileList) {
        this.uploadFileList = uploadFileList;
    }

    /**
     * 根据输入值设置
     *
     * @param uploadedFileId uploadedFileId
     */
    public void setUploadedFileId(List<String> uploadedFileId) {
        this.uploadedFileId = uploadedFileId;
    }

}
