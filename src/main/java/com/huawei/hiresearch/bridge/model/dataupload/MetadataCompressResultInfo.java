/*
 * Pairs the packaging and encryption details of a compressed metadata upload with its local file
 * metadata record. Unlike BinaryCompressResultInfo, it has no upload description of file names and
 * flags.
 */
package com.huawei.hiresearch.bridge.model.dataupload;

import com.huawei.hiresearch.common.model.LocalUploadFileMetadata;

public class MetadataCompressResultInfo {
    public PackagingEncrypteInfo packagingEncrypteInfo;
    public LocalUploadFileMetadata localUploadFileMetadata;

    public MetadataCompressResultInfo() {

    }

    /**
     * Takes the packaging info first and the local metadata second, the reverse of their order in
     * BinaryCompressResultInfo's constructor, so positional arguments cannot be copied between the
     * two.
     */
    public MetadataCompressResultInfo(PackagingEncrypteInfo packagingEncrypteInfo, LocalUploadFileMetadata localUploadFileMetadata) {
        this.packagingEncrypteInfo = packagingEncrypteInfo;
        this.localUploadFileMetadata = localUploadFileMetadata;
    }

    public PackagingEncrypteInfo getPackagingEncrypteInfo() {
        return packagingEncrypteInfo;
    }

    public void setPackagingEncrypteInfo(PackagingEncrypteInfo packagingEncrypteInfo) {
        this.packagingEncrypteInfo = packagingEncrypteInfo;
    }

    public LocalUploadFileMetadata getLocalUploadFileMetadata() {
        return localUploadFileMetadata;
    }

    public void setLocalUploadFileMetadata(LocalUploadFileMetadata localUploadFileMetadata) {
        this.localUploadFileMetadata = localUploadFileMetadata;
    }
}
