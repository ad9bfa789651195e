/*
 * Lists energy units, calorie and kilocalorie, despite the single-unit name. Each constant's
 * schema text is returned by getSchemaValue and toString and emitted by the fastjson write hook.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.units;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Unit;

import java.lang.reflect.Type;

/**
 * 能量的单位集合
 */
public enum KcalUnit implements Unit {
    CALORIE("cal"),
    KILOCALORIE("kcal");

    private String schemaValueKcalUnit;

    KcalUnit(String schemaValue) {
        this.schemaValueKcalUnit = schemaValue;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueKcalUnit;
    }

    @Override
    public String toString() {
        return schemaValueKcalUnit;
    }

    /**
     * Emits the calling constant's text, cal or kcal; the other arguments are unused, and a null
     * serializer is skipped.
     */
    @Override
    public void write(JSONSerializer serializer, Object object, Type fieldType, int features) {
        if (serializer != null) {
            serializer.write(schemaValueKcalUnit);
        }
    }
}
