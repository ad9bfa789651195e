/*
 * Lists acceleration units, each holding the text that stands for it in the metadata schema.
 * getSchemaValue and toString return that text, and the fastjson write hook emits it.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.units;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Unit;

import java.lang.reflect.Type;

/**
 * 加速度的单位集合
 */
public enum AccelerationUnit implements Unit {
    MS_OF_ACCELERATION("m/s^2");

    private String schemaValueAccelerationUnit;

    AccelerationUnit(String schemaValue) {
        this.schemaValueAccelerationUnit = schemaValue;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueAccelerationUnit;
    }

    /**
     * Returns the schema text instead of the constant name, so string concatenation prints m/s^2.
     */
    @Override
    public String toString() {
        return schemaValueAccelerationUnit;
    }

    /**
     * Writes this constant's own text as a JSON string and ignores object, fieldType and features;
     * a null serializer writes nothing.
     */
    @Override
    public void write(JSONSerializer serializer, Object object, Type fieldType, int features) {
        if (serializer != null) {
            serializer.write(schemaValueAccelerationUnit);
        }
    }
}
