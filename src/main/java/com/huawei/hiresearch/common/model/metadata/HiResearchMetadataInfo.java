/*
 * Describes a metadata type by name, version, optional meta type and a system-metadata flag.
 */
package com.huawei.hiresearch.common.model.metadata;

public class HiResearchMetadataInfo {
    private String name;

    /**
     * Defaults to "1", which the one-argument constructor also passes; the two- and three-argument
     * constructors store the given version as is, so null replaces the default.
     */
    private String version = "1";

    private String metaType = null;

    /**
     * No constructor sets this flag, so it stays false unless setSystemMeta is called.
     */
    private boolean isSystemMeta = false;

    public HiResearchMetadataInfo() {
    }

    public String getMetaType() {
        return metaType;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public boolean isSystemMeta() {
        return isSystemMeta;
    }

    public void setMetaType(String metaType) {
        this.metaType = metaType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSystemMeta(boolean systemMeta) {
        isSystemMeta = systemMeta;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public HiResearchMetadataInfo(String name) {
        this(name, "1");
    }

    public HiResearchMetadataInfo(String name, String version) {
        this(name, version, null);
    }

    public HiResearchMetadataInfo(String name, String version,String metaType) {
        this.name = name;
        this.version = version;
        this.metaType = metaType;
    }
}
