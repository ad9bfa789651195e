package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

/**
 * 字段结构化参信息变量
 *
 */
public class FieldSchemaMetadata {

    /**
     * The serialized key matches the field name.
     */
    @SerializedName("name")
    public String name = null;

    @SerializedName("type")
    public String type = null;

    @SerializedName("subType")
    public String subType = null;

    @SerializedName("description")
    public String description = null;

    /**
     * primaryKey defaults to null, while required and reserved default to false. A missing
     * primaryKey therefore stays null, not false.
     */
    @SerializedName("primaryKey")
    public Boolean primaryKey = null;

    @SerializedName("required")
    public Boolean required = false;

    @SerializedName("reserved")
    public Boolean reserved = false;

    /**
     * 默认构造函数
     */
    public FieldSchemaMetadata() {
    }

    /**
     * fieldschemametadata的构造
     *
     * @param name        参数的对象
     * @param type        参数的类型
     * @param description 参数的描述
     * @param primaryKey  参数是否为主键
     */

    public FieldSchemaMetadata(String name, String type, String description, Boolean primaryKey) {
        // The shorter constructor passes reserved as false and leaves required at its default of
        // false.
        this(name, type, description, primaryKey, false);
    }

    /**
     * fieldschemametadata 的构造
     *
     * @param name        参数的对象
     * @param type        参数的类型
     * @param description 参数的描述
     * @param primaryKey  参数是否为主键
     * @param reserved    参数是否保留
     */
    public FieldSchemaMetadata(String name, String type, String description, Boolean primaryKey, Boolean reserved) {
        // subType and required are not set here. They keep null and false.
        this.name = name;
        this.type = type;
        this.description = description;
        this.primaryKey = primaryKey;
        // A null reserved is stored as is, so getReserved can return null.
        this.reserved = reserved;
    }

    /**
     * 得到 schemametadata的描述
     *
     * @return String 结构化元数据的schemametadata的描述
     */
    public String getDescription() {
        return description;
    }

    /**
     * 获得 schemametadata的名字
     *
     * @return String 结构化元数据的schemametadata的name对象
     */
    public String getName() {
        return name;
    }

    /**
     * 获得主键
     *
     * @return 布尔值，是否为主键
     */
    public Boolean getPrimaryKey() {
        // May return null, so unboxing it to a plain boolean can throw.
        return primaryKey;
    }

    /**
     * 获得是否为必填项
     *
     * @return Boolean 是否为必填项
     */
    public Boolean getRequired() {
        return required;
    }

    /**
     * 是否保留字段
     *
     * @return Boolean 是否保留字段
     */
    public Boolean getReserved() {
        return reserved;
    }


    /**
     * 获得子结构的schemametadata
     *
     * @return String 得到子结构的schemametadata
     */
    public String getSubType() {
        return subType;
    }

    /**
     * 获得描述类型
     *
     * @return String  描述结构体
     */
    public String getType() {
        return type;
    }


    /**
     * 是否为主键
     *
     * @param primaryKey 一个布尔类型对象，是否是主键
     */
    public void setPrimaryKey(Boolean primaryKey) {
        this.primaryKey = primaryKey;
    }

    /**
     * 是否为必填项
     *
     * @param required 一个布尔型对象，是否为必填项
     */
    public void setRequired(Boolean required) {
        this.required = required;
    }

    /**
     * 设置是否保留字段
     *
     * @param reserved 一个布尔型变量，是否保留字段对象
     */
    public void setReserved(Boolean reserved) {
        this.reserved = reserved;
    }

    /**
     * 设置子结构的类型
     *
     * @param subType 子结构的类型
     */
    public void setSubType(String subType) {
        this.subType = subType;
    }

    /**
     * 设置参数的类型
     *
     * @param type 参数的类型
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 设置参数的描述
     *
     * @param description 参数的描述
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 设置参数的名称
     *
     * @param name 参数的名称
     */
    public void setName(String name) {
        this.name = name;
    }
}
