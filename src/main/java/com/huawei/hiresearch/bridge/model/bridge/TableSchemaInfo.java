/*
 * Names one table field as JSON gives it: a name together with the id, name and type of its
 * metadata. The class only stores these four strings, set through the four-argument constructor or
 * the setters.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

public class TableSchemaInfo {

    @SerializedName("name")
    public String name;
    @SerializedName("metadataId")
    public String metadataId;
    @SerializedName("metadataName")
    public String metadataName;
    @SerializedName("metadataType")
    public String metadataType;

    public TableSchemaInfo() {
    }

    /**
     * Argument order is name, metadataId, metadataName, metadataType. All four are strings, so a
     * call with swapped arguments still compiles.
     */
    public TableSchemaInfo(String name, String metadataId, String metadataName, String metadataType) {
        this.name = name;
        this.metadataId = metadataId;
        this.metadataName = metadataName;
        this.metadataType = metadataType;
    }

    public String getMetadataId() {
        return this.metadataId;
    }

    public String getMetadataName() {
        return this.metadataName;
    }

    public String getMetadataType() {
        return this.metadataType;
    }

    public String getName() {
        return this.name;
    }

    public void setMetadataId(String metadataId) {
        this.metadataId = metadataId;
    }

    public void setMetadataName(String metadataName) {
        this.metadataName = metadataName;
    }

    public void setMetadataType(String metadataType) {
        this.metadataType = metadataType;
    }

    public void setName(String name) {
        this.name = name;
    }
}
