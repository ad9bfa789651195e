/*
 * Lists electrical impedance units, ohm only, stored as the non-ASCII Ω symbol. That symbol is
 * returned by getSchemaValue and toString and written as a JSON string by write.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.units;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Unit;

import java.lang.reflect.Type;

/**
 * 复阻抗的单位集合
 */
public enum ElectricalImpedanceUnit implements Unit {
    OHM("Ω");

    private String schemaValueElectricalImpedanceUnit;

    ElectricalImpedanceUnit(String schemaValue) {
        this.schemaValueElectricalImpedanceUnit = schemaValue;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueElectricalImpedanceUnit;
    }

    @Override
    public String toString() {
        return schemaValueElectricalImpedanceUnit;
    }

    /**
     * Writes the Ω text as given; object, fieldType and features are not consulted, and a null
     * serializer is ignored.
     */
    @Override
    public void write(JSONSerializer serializer, Object object, Type fieldType, int features) {
        if (serializer != null) {
            serializer.write(schemaValueElectricalImpedanceUnit);
        }
    }
}
