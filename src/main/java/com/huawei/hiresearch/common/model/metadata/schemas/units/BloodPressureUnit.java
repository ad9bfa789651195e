/*
 * Lists blood pressure units, with millimetres of mercury as the only constant. Its schema text
 * comes back from getSchemaValue and toString and is emitted by the fastjson write hook.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.units;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Unit;

import java.lang.reflect.Type;

/**
 * 血压的单位集合
 */
public enum BloodPressureUnit implements Unit {
    MM_OF_MERCURY("mmHg");

    private String schemaValueBloodPressureUnit;

    BloodPressureUnit(String schemaValue) {
        this.schemaValueBloodPressureUnit = schemaValue;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueBloodPressureUnit;
    }

    @Override
    public String toString() {
        return schemaValueBloodPressureUnit;
    }

    /**
     * Serializes the constant as its schema text, ignoring object, fieldType and features; nothing
     * happens when serializer is null.
     */
    @Override
    public void write(JSONSerializer serializer, Object object, Type fieldType, int features) {
        if (serializer != null) {
            serializer.write(schemaValueBloodPressureUnit);
        }
    }
}
