/*
 * Describes one metadata field for serialization. The name, upload name, type code and element
 * type are set once by the four-argument constructor and have no setters, so they cannot change
 * later. fieldValue and fieldStrTags have setters and start null, so they are filled in only after
 * construction, for example once an attachment has been uploaded.
 */
package com.huawei.hiresearch.common.serialize;

import java.util.List;

/**
 * 元数据字段的序列化描述：类中的字段名、上传时的字段名、字段类型（见 HiResearchMetadataTypeConvertor，
 * 如 6 为附件、8 为数组）与数组元素类型；附件字段另带文件路径（tags）和上传后的对象键（fieldValue）
 */
public class HiReseaerchMetadataSerializeField {
    private String fieldName;

    private String serializeFieldName;

    private int fieldType;

    private int subType;

    private String fieldValue;

    private List<String> fieldStrTags;

    /**
     * Leaves both names null and both type codes at 0, and the fixed fields cannot be set
     * afterwards.
     */
    public HiReseaerchMetadataSerializeField() {
    }

    /**
     * subType matters only when fieldType marks an array; for other fields callers can pass any
     * value.
     */
    public HiReseaerchMetadataSerializeField(String fieldName, String serializeFieldName, int fieldType, int subType) {
        this.fieldName = fieldName;
        this.serializeFieldName = serializeFieldName;
        this.fieldType = fieldType;
        this.subType = subType;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getSerializeFieldName() {
        return serializeFieldName;
    }

    public int getFieldType() {
        return fieldType;
    }

    public int getSubType() {
        return subType;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    /**
     * Replaces any earlier value; null is stored as given.
     */
    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public List<String> getFieldStrTags() {
        return fieldStrTags;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this object.
     */
    public void setFieldStrTags(List<String> fieldStrTags) {
        this.fieldStrTags = fieldStrTags;
    }
}
