/*
 * Lists basal metabolic rate units, with kilocalories per day as the single constant. Its schema
 * text is returned by getSchemaValue and toString and written by the fastjson hook.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.units;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Unit;

import java.lang.reflect.Type;

/**
 * 基础代谢率的单位集合
 */
public enum BasalMetabolicRateUnit implements Unit {
    K_CAL_DAY("kcal/d");

    private String schemaValueBasalMetabolicRateUnit;

    BasalMetabolicRateUnit(String schemaValue) {
        this.schemaValueBasalMetabolicRateUnit = schemaValue;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueBasalMetabolicRateUnit;
    }

    @Override
    public String toString() {
        return schemaValueBasalMetabolicRateUnit;
    }

    /**
     * Emits the schema text as a JSON string; the object, type and feature arguments are unused,
     * and a null serializer is skipped without error.
     */
    @Override
    public void write(JSONSerializer serializer, Object object, Type fieldType, int features) {
        if (serializer != null) {
            serializer.write(schemaValueBasalMetabolicRateUnit);
        }
    }
}
