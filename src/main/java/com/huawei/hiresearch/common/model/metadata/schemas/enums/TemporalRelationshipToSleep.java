/*
 * Lists how a measurement relates in time to sleep. Each constant maps to a lowercase,
 * space-separated schema string that getSchemaValue, toString and write return instead of the
 * constant name. The four constants share one SchemaId, which getSchemaId hides from fastjson
 * output.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.enums;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaEnumValue;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaId;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaSupport;

import java.lang.reflect.Type;

/** 测量时与睡眠的时间关系Schema枚举 */
public enum TemporalRelationshipToSleep implements SchemaEnumValue, SchemaSupport {
    BEFORE_SLEEP,
    DURING_SLEEP,
    ON_WAKING,
    BEFORE_DAWN;

    /** Schema ID。 */
    public static final SchemaId SCHEMA_ID = new SchemaId("enumeration", "TemporalRelationshipToSleep");

    /** 枚举类型Schema字符串描述，例如 BEFORE_SLEEP 为 "before sleep"。 */
    private String schemaValueTemporalRelationshipToSleep;

    /**
     * Runs once per constant: ON_WAKING becomes "on waking" and BEFORE_DAWN becomes "before dawn",
     * the same rule the field comment shows for BEFORE_SLEEP.
     */
    TemporalRelationshipToSleep() {
        this.schemaValueTemporalRelationshipToSleep = name().toLowerCase().replace('_', ' ');
    }

    @Override
    @JSONField(serialize = false)
    public SchemaId getSchemaId() {
        return SCHEMA_ID;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueTemporalRelationshipToSleep;
    }

    /**
     * Enum.valueOf works only on names, so valueOf("during sleep") throws while
     * valueOf("DURING_SLEEP") succeeds.
     */
    @Override
    public String toString() {
        return schemaValueTemporalRelationshipToSleep;
    }

    /**
     * Writes the lowercase schema string. No output when the serializer is null.
     */
    @Override
    public void write(JSONSerializer jsonSerializer, Object o, Type type, int i) {
        if (jsonSerializer != null) {
            jsonSerializer.write(schemaValueTemporalRelationshipToSleep);
        }
    }
}
