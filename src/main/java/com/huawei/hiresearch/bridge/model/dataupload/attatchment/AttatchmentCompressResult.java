/*
 * Holds the compressed files and packaging info produced for one metadata field. Equality is
 * defined by that field's serialized name, so a collection can keep one result per field. Results
 * with no field or no serialized name never equal anything, not even themselves.
 */
package com.huawei.hiresearch.bridge.model.dataupload.attatchment;

import org.apache.commons.lang3.StringUtils;

import com.huawei.hiresearch.bridge.model.dataupload.PackagingEncrypteInfo;
import com.huawei.hiresearch.common.model.LocalUploadFileMetadata;
import com.huawei.hiresearch.common.serialize.HiReseaerchMetadataSerializeField;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明: 一个度量项字段的附件压缩结果，按字段的序列化名称区分.
 */
public class AttatchmentCompressResult {

    public HiReseaerchMetadataSerializeField field;

    public PackagingEncrypteInfo packagingEncrypteInfo;

    public List<LocalUploadFileMetadata> compressedFiles;

    public AttatchmentCompressResult() {
    }

    @Override
    public boolean equals(Object o) {
        if (field == null || field.getSerializeFieldName() == null) {
            return false;
        }
        if (!(o instanceof AttatchmentCompressResult)) {
            return false;
        }
        AttatchmentCompressResult other = (AttatchmentCompressResult)o;
        if (other == null || other.getField() == null || other.getField().getSerializeFieldName() == null) {
            return false;
        }
        // Names "ecg" and "ecg" are equal even when the compressed file lists or packaging info
        // differ.
        return this.field.getSerializeFieldName().equals(other.getField().getSerializeFieldName());
    }

    public List<LocalUploadFileMetadata> getCompressedFiles() {
        return compressedFiles;
    }

    public HiReseaerchMetadataSerializeField getField() {
        return field;
    }

    public PackagingEncrypteInfo getPackagingEncrypteInfo() {
        return packagingEncrypteInfo;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal names give equal hashes, and a null field, null name or empty
        // name all hash to 0.
        return (field == null || StringUtils.isEmpty(field.getSerializeFieldName()))
            ? 0 : field.getSerializeFieldName().hashCode();
    }

    public void setCompressedFiles(List<LocalUploadFileMetadata> compressedFiles) {
        this.compressedFiles = compressedFiles;
    }

    public void setField(HiReseaerchMetadataSerializeField field) {
        this.field = field;
    }

    public void setPackagingEncrypteInfo(PackagingEncrypteInfo packagingEncrypteInfo) {
        this.packagingEncrypteInfo = packagingEncrypteInfo;
    }

    public AttatchmentCompressResult(HiReseaerchMetadataSerializeField field, PackagingEncrypteInfo packagingEncrypteInfo, List<LocalUploadFileMetadata> result) {
        this.field = field;
        this.packagingEncrypteInfo = packagingEncrypteInfo;
        // A null list is replaced by an empty one, so this constructor never leaves
        // compressedFiles null; the no-arg constructor does.
        if (result != null) {
            this.compressedFiles = result;
            return;
        }
        this.compressedFiles = new ArrayList<>();
    }
}
