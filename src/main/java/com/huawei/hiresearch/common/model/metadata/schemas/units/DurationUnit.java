/*
 * Lists duration units (millisecond, second, minute), each with its schema abbreviation.
 * getSchemaValue and toString return that text, and write emits it for fastjson.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.units;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Unit;

import java.lang.reflect.Type;

/**
 * 时长的单位集合
 */
public enum DurationUnit implements Unit {
    MILLISECOND("ms"),
    /**
     * The schema text for seconds is sec, not s, so code that matches on the text must use sec.
     */
    SECOND("sec"),
    MINUTE("min");

    private String schemaValueDurationUnit;

    DurationUnit(String schemaValue) {
        this.schemaValueDurationUnit = schemaValue;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueDurationUnit;
    }

    @Override
    public String toString() {
        return schemaValueDurationUnit;
    }

    /**
     * Emits this constant's abbreviation and ignores the object argument; a null serializer writes
     * nothing.
     */
    @Override
    public void write(JSONSerializer serializer, Object object, Type fieldType, int features) {
        if (serializer != null) {
            serializer.write(schemaValueDurationUnit);
        }
    }
}
