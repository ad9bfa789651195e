/*
 * Lists length units from femtometre to metre, each with its schema abbreviation. getSchemaValue
 * and toString return that text, and write emits it during fastjson serialization.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.units;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Unit;

import java.lang.reflect.Type;

/**
 * 长度的单位集合
 */
public enum LengthUnit implements Unit {
    FEMTOMETER("fm"),
    CENTIMETER("cm"),
    METER("m");

    private String schemaValueLengthUnit;

    LengthUnit(String schemaValue) {
        this.schemaValueLengthUnit = schemaValue;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueLengthUnit;
    }

    @Override
    public String toString() {
        return schemaValueLengthUnit;
    }

    /**
     * Output is fm, cm or m according to the constant called on, never the object argument; a null
     * serializer does nothing.
     */
    @Override
    public void write(JSONSerializer serializer, Object object, Type fieldType, int features) {
        if (serializer != null) {
            serializer.write(schemaValueLengthUnit);
        }
    }
}
