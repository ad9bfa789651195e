/*
 * Lists electric current units, ampere only, each with the symbol used in the schema.
 * getSchemaValue and toString return the symbol, and write emits it for fastjson.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.units;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Unit;

import java.lang.reflect.Type;

/**
 * 电流的单位集合
 */
public enum CurrentUnit implements Unit {
    AMPERE("A");

    private String schemaValueCurrentUnit;

    CurrentUnit(String schemaValue) {
        this.schemaValueCurrentUnit = schemaValue;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueCurrentUnit;
    }

    @Override
    public String toString() {
        return schemaValueCurrentUnit;
    }

    /**
     * Writes the symbol as a JSON string; the remaining arguments are ignored, and a null
     * serializer is skipped.
     */
    @Override
    public void write(JSONSerializer serializer, Object object, Type fieldType, int features) {
        if (serializer != null) {
            serializer.write(schemaValueCurrentUnit);
        }
    }
}
