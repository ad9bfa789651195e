/*
 * Lists mass units, kilogram only, with its schema text kg. getSchemaValue and toString return it,
 * and write emits it through fastjson.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.units;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Unit;

import java.lang.reflect.Type;

/**
 * 质量的单位集合
 */
public enum MassUnit implements Unit {
    KILOGRAM("kg");

    private String schemaValueMassUnit;

    MassUnit(String schemaValue) {
        this.schemaValueMassUnit = schemaValue;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueMassUnit;
    }

    @Override
    public String toString() {
        return schemaValueMassUnit;
    }

    /**
     * Writes kg as a JSON string, ignoring object, fieldType and features; if serializer is null
     * nothing is written.
     */
    @Override
    public void write(JSONSerializer serializer, Object object, Type fieldType, int features) {
        if (serializer != null) {
            serializer.write(schemaValueMassUnit);
        }
    }
}
