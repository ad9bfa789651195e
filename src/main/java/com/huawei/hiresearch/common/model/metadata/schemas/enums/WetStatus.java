/*
 * Lists whether the skin surface was dry or wet. Each constant maps to a lowercase schema string
 * that getSchemaValue, toString and write return in place of the constant name. Both constants
 * share one SchemaId, which getSchemaId keeps out of fastjson output.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.enums;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaEnumValue;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaId;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaSupport;

import java.lang.reflect.Type;

/** 体表潮湿状态Schema枚举 */
public enum WetStatus implements SchemaEnumValue, SchemaSupport {
    DRY,
    WET;

    /** Schema ID。 */
    public static final SchemaId SCHEMA_ID = new SchemaId("enumeration", "WetStatus");

    /** 枚举类型Schema字符串描述，例如 BEFORE_SLEEP 为 "before sleep"。 */
    private String schemaValueWetStatus;

    /**
     * Set once per constant at enum load: DRY gives "dry" and WET gives "wet".
     */
    WetStatus() {
        this.schemaValueWetStatus = name().toLowerCase().replace('_', ' ');
    }

    @Override
    @JSONField(serialize = false)
    public SchemaId getSchemaId() {
        return SCHEMA_ID;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueWetStatus;
    }

    /**
     * Enum.valueOf needs the constant name, so valueOf("wet") throws IllegalArgumentException.
     */
    @Override
    public String toString() {
        return schemaValueWetStatus;
    }

    /**
     * Emits the lowercase string. A null serializer writes nothing.
     */
    @Override
    public void write(JSONSerializer jsonSerializer, Object o, Type type, int i) {
        if (jsonSerializer != null) {
            jsonSerializer.write(schemaValueWetStatus);
        }
    }
}
