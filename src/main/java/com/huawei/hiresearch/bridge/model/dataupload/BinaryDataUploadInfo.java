/*
 * Describes which local binary files to upload, together with their metadata and whether to
 * compress and encrypt them. Encryption can only be on when compression is on.
 */
package com.huawei.hiresearch.bridge.model.dataupload;

import com.huawei.hiresearch.common.model.metadata.BinaryMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地二进制文件的实际上传信息
 */
public class BinaryDataUploadInfo {
    public List<String> fileNames = new ArrayList<>();
    public BinaryMetadata metadata;
    public boolean compress;
    public boolean encrypt;

    public BinaryDataUploadInfo() {
    }

    /**
     * Defaults both flags to true, so this form asks for compression and encryption.
     */
    public BinaryDataUploadInfo(List<String> fileNames, BinaryMetadata metadata) {
        this(fileNames, metadata, true, true);
    }

    /**
     * Encryption depends on compression: when compress is false, encrypt is forced to false
     * whatever was passed. For example, (false, true) gives compress=false and encrypt=false,
     * while (true, false) keeps both values as given.
     */
    public BinaryDataUploadInfo(List<String> fileNames, BinaryMetadata metadata, boolean compress, boolean encrypt) {
        this.fileNames = fileNames;
        this.metadata = metadata;
        this.compress = compress;
        this.encrypt = compress ? encrypt : false;
    }

    public List<String> getFileNames() {
        return fileNames;
    }

    /**
     * The file-name and flag setters are private, so outside code sets these values through the
     * constructors, which apply the encrypt-needs-compress rule.
     */
    private void setFileNames(List<String> fileNames) {
        this.fileNames = fileNames;
    }

    public BinaryMetadata getMetadata() {
        return metadata;
    }

    public void setMetadata(BinaryMetadata metadata) {
        this.metadata = metadata;
    }

    public boolean isCompress() {
        return compress;
    }

    private void setCompress(boolean compress) {
        this.compress = compress;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    private void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }
}
