/*
 * Lists oxygen saturation units, percent only, stored as the % sign. getSchemaValue and toString
 * return that sign, and write emits it during fastjson serialization.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.units;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Unit;

import java.lang.reflect.Type;

/**
 * 血氧饱和度的单位集合
 */
public enum OxygenSaturationUnit implements Unit {
    PERCENT("%");

    private String schemaValueOxygenSaturationUnit;

    OxygenSaturationUnit(String schemaValue) {
        this.schemaValueOxygenSaturationUnit = schemaValue;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueOxygenSaturationUnit;
    }

    @Override
    public String toString() {
        return schemaValueOxygenSaturationUnit;
    }

    /**
     * Writes % as a JSON string; the object and type arguments play no part, and a null serializer
     * produces no output.
     */
    @Override
    public void write(JSONSerializer serializer, Object object, Type fieldType, int features) {
        if (serializer != null) {
            serializer.write(schemaValueOxygenSaturationUnit);
        }
    }
}
