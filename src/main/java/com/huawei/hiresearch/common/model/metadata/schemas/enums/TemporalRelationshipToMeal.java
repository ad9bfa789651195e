/*
 * Lists when a measurement was taken relative to a meal. Each constant maps to a lowercase,
 * space-separated schema string that getSchemaValue, toString and write return instead of the
 * constant name. One shared SchemaId covers all six constants, and getSchemaId keeps it out of
 * fastjson output.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.enums;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaEnumValue;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaId;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaSupport;

import java.lang.reflect.Type;

/** 测量时与进餐的时间关系Schema枚举 */
public enum TemporalRelationshipToMeal implements SchemaEnumValue, SchemaSupport {
    BEFORE_BREAKFAST,
    AFTER_BREAKFAST,
    BEFORE_LUNCH,
    AFTER_LUNCH,
    BEFORE_DINNER,
    AFTER_DINNER;

    /** Schema ID。 */
    public static final SchemaId SCHEMA_ID = new SchemaId("enumeration", "TemporalRelationshipToMeal");

    /** 枚举类型Schema字符串描述，例如 BEFORE_SLEEP 为 "before sleep"。 */
    private String schemaValueTemporalRelationshipToMeal;

    /**
     * Runs once per constant, lowercasing the name and replacing each underscore with a space:
     * AFTER_BREAKFAST becomes "after breakfast" and BEFORE_DINNER becomes "before dinner".
     */
    TemporalRelationshipToMeal() {
        this.schemaValueTemporalRelationshipToMeal = name().toLowerCase().replace('_', ' ');
    }

    @Override
    @JSONField(serialize = false)
    public SchemaId getSchemaId() {
        return SCHEMA_ID;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueTemporalRelationshipToMeal;
    }

    /**
     * Enum.valueOf matches names, not this text, so valueOf("after lunch") throws while
     * valueOf("AFTER_LUNCH") works.
     */
    @Override
    public String toString() {
        return schemaValueTemporalRelationshipToMeal;
    }

    /**
     * Writes the spaced, lowercase string. A null serializer writes nothing.
     */
    @Override
    public void write(JSONSerializer jsonSerializer, Object o, Type type, int i) {
        if (jsonSerializer != null) {
            jsonSerializer.write(schemaValueTemporalRelationshipToMeal);
        }
    }
}
