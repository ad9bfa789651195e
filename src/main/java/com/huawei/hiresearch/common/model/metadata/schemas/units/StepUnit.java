/*
 * Lists step-count units, one constant whose schema text is steps. getSchemaValue and toString
 * return it, and write emits it through fastjson.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.units;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Unit;

import java.lang.reflect.Type;

/**
 * 步数的单位集合
 */
public enum StepUnit implements Unit {
    STEPS_OF_UNIT("steps");

    private String schemaValueStepUnit;

    StepUnit(String schemaValue) {
        this.schemaValueStepUnit = schemaValue;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueStepUnit;
    }

    @Override
    public String toString() {
        return schemaValueStepUnit;
    }

    /**
     * Writes the text steps as a JSON string; object, fieldType and features are unused, and
     * nothing happens when serializer is null.
     */
    @Override
    public void write(JSONSerializer serializer, Object object, Type fieldType, int features) {
        if (serializer != null) {
            serializer.write(schemaValueStepUnit);
        }
    }
}
