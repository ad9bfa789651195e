/*
 * Describes one data topic of a project: its name and data type (from the JSON keys metaName and
 * metaType), a system flag, and a record schema of FieldSchemaMetadata entries. getRecordNames
 * reduces the schema to a list of field names. toString renders the whole object through
 * GsonUtils.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

import com.huawei.hiresearch.common.utli.gson.GsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TopicInfo {
    @SerializedName("projectName")
    public String projectName;
    /**
     * The JSON key metaName differs from the field name. Renaming the field keeps Gson working,
     * but changing the annotation does not.
     */
    @SerializedName("metaName")
    public String topicName;
    @SerializedName("metaType")
    public String dataType;
    /**
     * Gson sets this field directly from the JSON key isSystemMeta. Its accessor pair is
     * isSystemMeta and setSystemMeta.
     */
    @SerializedName("isSystemMeta")
    public boolean isSystemMeta;
    @SerializedName("recordSchema")
    public List<FieldSchemaMetadata> recordSchema;

    public TopicInfo() {
    }

    public TopicInfo(String projectName, String topicName, String dataType) {
        this.projectName = projectName;
        this.topicName = topicName;
        this.dataType = dataType;
    }

    public String getDataType() {
        return this.dataType;
    }

    public String getProjectName() {
        return this.projectName;
    }

    /**
     * Builds a new list on each call, taking getName from each schema entry in order. A null or
     * empty schema gives an empty list, never null. Changes to the returned list do not touch
     * recordSchema.
     */
    public List<String> getRecordNames() {
        ArrayList arrayList = new ArrayList();
        List<FieldSchemaMetadata> list = this.recordSchema;
        if (list != null && list.size() > 0) {
            Iterator<FieldSchemaMetadata> it = this.recordSchema.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().getName());
            }
        }
        return arrayList;
    }

    public List<FieldSchemaMetadata> getRecordSchema() {
        return this.recordSchema;
    }

    public String getTopicName() {
        return this.topicName;
    }

    public boolean isSystemMeta() {
        return this.isSystemMeta;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRecordSchema(List<FieldSchemaMetadata> recordSchema) {
        this.recordSchema = recordSchema;
    }

    public void setSystemMeta(boolean isSystemMeta) {
        this.isSystemMeta = isSystemMeta;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    @Override
    public String toString() {
        return GsonUtils.toString(this);
    }
}
