/*
 * Lists angular-velocity units, each holding its schema text. getSchemaValue and toString return
 * that text, and write emits it when fastjson serializes a field of this type.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.units;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Unit;

import java.lang.reflect.Type;

/**
 * 角速度的单位集合
 */
public enum AngularVelocityUnit implements Unit {
    RAD_OF_ANGULARVELOCITY("rad/s");

    private String schemaValueAngularVelocityUnit;

    AngularVelocityUnit(String schemaValue) {
        this.schemaValueAngularVelocityUnit = schemaValue;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueAngularVelocityUnit;
    }

    @Override
    public String toString() {
        return schemaValueAngularVelocityUnit;
    }

    /**
     * Output depends only on the constant write is called on, not on the object argument; with a
     * null serializer the call does nothing.
     */
    @Override
    public void write(JSONSerializer serializer, Object object, Type fieldType, int features) {
        if (serializer != null) {
            serializer.write(schemaValueAngularVelocityUnit);
        }
    }
}
