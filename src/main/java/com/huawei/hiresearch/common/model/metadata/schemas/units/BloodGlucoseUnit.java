/*
 * Lists blood glucose units, currently millimoles per litre only. Each constant keeps its schema
 * text, which getSchemaValue and toString return and write sends to fastjson.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.units;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Unit;

import java.lang.reflect.Type;

/**
 * 血糖的单位集合
 */
public enum BloodGlucoseUnit implements Unit {
    MILLIMOLES_PER_LITER("mmol/L");

    private String schemaValueBloodGlucoseUnit;

    BloodGlucoseUnit(String schemaValue) {
        this.schemaValueBloodGlucoseUnit = schemaValue;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueBloodGlucoseUnit;
    }

    @Override
    public String toString() {
        return schemaValueBloodGlucoseUnit;
    }

    /**
     * Writes the stored text rather than the enum name; the other arguments are not read, and a
     * null serializer produces no output.
     */
    @Override
    public void write(JSONSerializer serializer, Object object, Type fieldType, int features) {
        if (serializer != null) {
            serializer.write(schemaValueBloodGlucoseUnit);
        }
    }
}
