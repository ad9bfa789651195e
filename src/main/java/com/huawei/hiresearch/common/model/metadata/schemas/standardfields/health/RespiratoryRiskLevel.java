/*
 * Lists respiratory risk levels and gives each constant a lowercase schema string. That string is
 * what getSchemaValue and toString return and what write emits during serialization. The schema id
 * is fixed to enumeration/RespiratoryRiskLevel.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaEnumValue;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaId;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaSupport;

import java.lang.reflect.Type;

/** 呼吸风险等级Schema枚举 */
public enum RespiratoryRiskLevel implements SchemaEnumValue, SchemaSupport {

    /**
     * 低
     */
    LOW,

    /**
     * 高
     */
    HIGH,

    /**
     * 未知
     */
    UNKNOWN;

    /** Schema ID。 */
    public static final SchemaId SCHEMA_ID = new SchemaId("enumeration", "RespiratoryRiskLevel");

    /** 枚举类型Schema字符串描述。 */
    private String schemaValueRespiratoryRiskLevel;

    /**
     * 构造方法
     */
    RespiratoryRiskLevel() {

        // The string is built once per constant from its name: HIGH becomes "high", and any
        // underscore would become a space.
        this.schemaValueRespiratoryRiskLevel = name().toLowerCase().replace('_', ' ');
    }

    /**
     * serialize = false keeps the schema id out of fastjson output.
     */
    @Override
    @JSONField(serialize = false)
    public SchemaId getSchemaId() {
        return SCHEMA_ID;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueRespiratoryRiskLevel;
    }

    @Override
    public String toString() {
        return schemaValueRespiratoryRiskLevel;
    }

    @Override
    public void write(JSONSerializer jsonSerializer, Object o, Type type, int i) {
        if (jsonSerializer != null) {
            // Writes only the schema string and ignores the other arguments. A null serializer
            // writes nothing.
            jsonSerializer.write(schemaValueRespiratoryRiskLevel);
        }
    }
}
