/*
 * Lists speed units, metres per second only, with its schema text. getSchemaValue and toString
 * return it, and write emits it for fastjson.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.units;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Unit;

import java.lang.reflect.Type;

/**
 * 速度的单位集合
 */
public enum SpeedUnit implements Unit {
    METER_PER_SECOND("m/s");

    private String schemaValueSpeedUnit;

    SpeedUnit(String schemaValue) {
        this.schemaValueSpeedUnit = schemaValue;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueSpeedUnit;
    }

    @Override
    public String toString() {
        return schemaValueSpeedUnit;
    }

    /**
     * Emits m/s for this constant and ignores the remaining arguments; a null serializer is
     * skipped.
     */
    @Override
    public void write(JSONSerializer serializer, Object object, Type fieldType, int features) {
        if (serializer != null) {
            serializer.write(schemaValueSpeedUnit);
        }
    }
}
