/*
 * Lists voltage units, volt only, with the symbol V as its schema text. getSchemaValue and
 * toString return it, and write emits it for fastjson.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.units;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Unit;

import java.lang.reflect.Type;

/**
 * 电压的单位集合
 */
public enum VoltageUnit implements Unit {
    VOLT("V");

    private String schemaValueVoltageUnit;

    VoltageUnit(String schemaValue) {
        this.schemaValueVoltageUnit = schemaValue;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueVoltageUnit;
    }

    @Override
    public String toString() {
        return schemaValueVoltageUnit;
    }

    /**
     * Writes V as a JSON string whatever object is passed; a null serializer means no output.
     */
    @Override
    public void write(JSONSerializer serializer, Object object, Type fieldType, int features) {
        if (serializer != null) {
            serializer.write(schemaValueVoltageUnit);
        }
    }
}
