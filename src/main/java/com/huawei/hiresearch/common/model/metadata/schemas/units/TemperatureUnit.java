/*
 * Lists three temperature units, kelvin, Fahrenheit and Celsius, each holding its symbol as schema
 * text. getSchemaValue and toString both return that symbol. write passes the symbol to a fastjson
 * serializer and writes nothing when the serializer is null.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.units;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Unit;

import java.lang.reflect.Type;

/**
 * 温度的单位集合
 *
 */
public enum TemperatureUnit implements Unit {
    K_OF_TEMPERATURE("K"),
    F_OF_TEMPERATURE("℉"),
    C_OF_TEMPERATURE("℃");

    private String schemaValueTemperatureUnit;

    TemperatureUnit(String schemaValue) {
        this.schemaValueTemperatureUnit = schemaValue;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueTemperatureUnit;
    }

    @Override
    public String toString() {
        return schemaValueTemperatureUnit;
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Type fieldType, int features) {
        if (serializer != null) {
            serializer.write(schemaValueTemperatureUnit);
        }
    }
}
