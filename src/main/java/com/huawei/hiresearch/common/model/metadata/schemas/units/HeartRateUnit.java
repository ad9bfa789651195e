/*
 * Lists heart rate units, beats per minute only, each with its schema text. getSchemaValue and
 * toString return that text, and write emits it for fastjson.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.units;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Unit;

import java.lang.reflect.Type;

/**
 * 心率的单位集合
 */
public enum HeartRateUnit implements Unit {
    BEATS_PER_MINUTE("beats/min");

    private String schemaValueHeartRateUnit;

    HeartRateUnit(String schemaValue) {
        this.schemaValueHeartRateUnit = schemaValue;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueHeartRateUnit;
    }

    @Override
    public String toString() {
        return schemaValueHeartRateUnit;
    }

    /**
     * Writes beats/min as a JSON string no matter which object is passed; if serializer is null
     * the call has no effect.
     */
    @Override
    public void write(JSONSerializer serializer, Object object, Type fieldType, int features) {
        if (serializer != null) {
            serializer.write(schemaValueHeartRateUnit);
        }
    }
}
