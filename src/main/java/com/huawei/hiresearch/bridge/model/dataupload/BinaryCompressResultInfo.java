/*
 * Bundles three results that belong to one binary upload: the upload description with file names,
 * metadata and compress and encrypt flags; the local file metadata record; and the packaging and
 * encryption details. It only holds references. Nothing is copied or checked, so after the no-arg
 * constructor all three are null.
 */
package com.huawei.hiresearch.bridge.model.dataupload;

import com.huawei.hiresearch.common.model.LocalUploadFileMetadata;

public class BinaryCompressResultInfo {
    public BinaryDataUploadInfo dataUploadInfo;
    public LocalUploadFileMetadata localUploadFileMetadata;
    public PackagingEncrypteInfo packagingEncrypteInfo;

    public BinaryCompressResultInfo() {

    }

    /**
     * Stores the three references exactly as given, so the objects are shared with the caller and
     * later changes made through either side are seen by both.
     */
    public BinaryCompressResultInfo(BinaryDataUploadInfo dataUploadInfo,
                                    LocalUploadFileMetadata localUploadFileMetadata,
                                    PackagingEncrypteInfo packagingEncrypteInfo) {
        this.dataUploadInfo = dataUploadInfo;
        this.localUploadFileMetadata = localUploadFileMetadata;
        this.packagingEncrypteInfo = packagingEncrypteInfo;
    }

    public BinaryDataUploadInfo getDataUploadInfo() {
        return dataUploadInfo;
    }

    public void setDataUploadInfo(BinaryDataUploadInfo dataUploadInfo) {
        this.dataUploadInfo = dataUploadInfo;
    }

    public LocalUploadFileMetadata getLocalUploadFileMetadata() {
        return localUploadFileMetadata;
    }

    public void setLocalUploadFileMetadata(LocalUploadFileMetadata localUploadFileMetadata) {
        this.localUploadFileMetadata = localUploadFileMetadata;
    }

    public PackagingEncrypteInfo getPackagingEncrypteInfo() {
        return packagingEncrypteInfo;
    }

    public void setPackagingEncrypteInfo(PackagingEncrypteInfo packagingEncrypteInfo) {
        this.packagingEncrypteInfo = packagingEncrypteInfo;
    }
}
