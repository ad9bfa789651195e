/*
 * Pairs a metadata name with its version, using the same two JSON keys as the matching FileInfo
 * fields.
 */
package com.huawei.hiresearch.common.security.data;

import com.google.gson.annotations.SerializedName;

import com.google.common.base.Objects;

import java.util.Arrays;

/**
 * Name and version pair, serialized under the SerializedName keys; equal when both fields are
 * equal, with null equal only to null.
 */
public class MetadataInfo {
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
     * Gson uses a no-argument constructor when one exists, then fills the fields by reflection.
     */
    public MetadataInfo() {
    }

    public MetadataInfo(String metadataName, String metadataVersion) {
        this.metadataName = metadataName;
        this.metadataVersion = metadataVersion;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The exact-class check means a subclass instance never equals a MetadataInfo, even when
        // it holds the same name and version.
        if (obj == null || getClass() != obj.getClass()) return false;
        MetadataInfo metadataInfo = (MetadataInfo) obj;
        return Objects.equal(metadataName, metadataInfo.getMetadataName())
                && Objects.equal(metadataVersion, metadataInfo.getMetadataVersion());
    }

    public String getMetadataName() {
        return metadataName;
    }

    public String getMetadataVersion() {
        return metadataVersion;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the two fields that equals compares, so equal pairs hash alike. For
        // example, two instances holding name a and version 1 produce the same value.
        return Arrays.hashCode(new Object[]{metadataName, metadataVersion});
    }

    public void setMetadataName(String metadataName) {
        this.metadataName = metadataName;
    }

    public void setMetadataVersion(String metadataVersion) {
        this.metadataVersion = metadataVersion;
    }
}
