/*
 * Defines the unit strings for blood test indicators as an enum implementing Unit. Each constant
 * stores its schema text, and getSchemaValue and toString both return that text. write hands the
 * same text to a fastjson serializer instead of the constant's name.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.units;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Unit;

import java.lang.reflect.Type;

/**
 * 血液检测类指标的单位集合。
 *
 */
public enum BloodExaminationUnit implements Unit {
    BLOOD_FAT("mmol/L"), //血液检测-血脂检测
    BLOOD_FAT1("Umol/L"), //血液检测-血脂检测
    ROUTINE_BLOOD1("10^9/L"), //血常规
    ROUTINE_BLOOD2("10^12/L"), //血常规
    ROUTINE_BLOOD3("g/L"), //血常规
    ROUTINE_BLOOD4("U/L"), //血常规
    ROUTINE_BLOOD5("%"), //血常规
    ROUTINE_BLOOD6("fl"), //血常规
    ROUTINE_BLOOD7("L/L"), //血常规
    ROUTINE_BLOOD8("mg/L"), //血常规
    ROUTINE_BLOOD9("pg"); //血常规
    private String schemaValueAccelerationUnit;

    BloodExaminationUnit(String schemaValue) {
        this.schemaValueAccelerationUnit = schemaValue;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueAccelerationUnit;
    }

    @Override
    public String toString() {
        return schemaValueAccelerationUnit;
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Type fieldType, int features) {
        // A null serializer makes write do nothing rather than throw.
        if (serializer != null) {
            serializer.write(schemaValueAccelerationUnit);
        }
    }
}
