/*
 * Enumeration of seven body locations. Each constant's schema value is derived from its name and
 * serves both as toString and as its fastjson output, while the shared SchemaId is kept out of
 * serialization.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.enums;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaEnumValue;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaId;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaSupport;

import java.lang.reflect.Type;

/** 测量的身体部位Schema枚举 */
public enum BodyLocation implements SchemaEnumValue, SchemaSupport {
    WRIST,
    FOREHEAD,
    ARMPIT,
    ORAL_CAVITY,
    RECTUM,
    FINGER,
    CHEST;

    /** Schema ID。 */
    public static final SchemaId SCHEMA_ID = new SchemaId("enumeration", "BodyLocation");

    /** 枚举类型Schema字符串描述，例如 BEFORE_SLEEP 为 "before sleep"。 */
    private String schemaValueBodyLocation;

    BodyLocation() {
        // ORAL_CAVITY becomes "oral cavity": the name is lower-cased first, then each underscore
        // is replaced by a space.
        this.schemaValueBodyLocation = name().toLowerCase().replace('_', ' ');
    }

    /**
     * The serialize = false setting keeps this getter out of property-based fastjson output.
     */
    @Override
    @JSONField(serialize = false)
    public SchemaId getSchemaId() {
        return SCHEMA_ID;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueBodyLocation;
    }

    @Override
    public String toString() {
        return schemaValueBodyLocation;
    }

    @Override
    public void write(JSONSerializer jsonSerializer, Object o, Type type, int i) {
        // Writes only the schema value. The object, type and int arguments are not used, and a
        // null serializer writes nothing.
        if (jsonSerializer != null) {
            jsonSerializer.write(schemaValueBodyLocation);
        }
    }
}
