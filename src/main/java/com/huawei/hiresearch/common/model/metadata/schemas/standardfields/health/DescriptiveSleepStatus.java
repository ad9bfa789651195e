package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaEnumValue;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaId;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaSupport;

import java.lang.reflect.Type;

/** 睡眠状态Schema枚举 */
public enum DescriptiveSleepStatus implements SchemaEnumValue, SchemaSupport {
    AWAKE,
    LIGHT_SLEEP,
    DEEP_SLEEP,
    REM_SLEEP;

    /** Schema ID。 */
    public static final SchemaId SCHEMA_ID = new SchemaId("enumeration", "DescriptiveSleepStatus");

    /** 枚举类型Schema字符串描述，例如 BEFORE_SLEEP 为 "before sleep"。 */
    private String schemaValueDescriptiveSleepStatus;

    DescriptiveSleepStatus() {
        this.schemaValueDescriptiveSleepStatus = name().toLowerCase().replace('_', ' ');
    }

    @Override
    @JSONField(serialize = false)
    public SchemaId getSchemaId() {
        return SCHEMA_ID;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueDescriptiveSleepStatus;
    }

    @Override
    public String toString() {
        return schemaValueDescriptiveSleepStatus;
    }

    @Override
    public void write(JSONSerializer jsonSerializer, Object o, Type type, int i) {
        if (jsonSerializer != null) {
            jsonSerializer.write(schemaValueDescriptiveSleepStatus);
        }
    }
}
