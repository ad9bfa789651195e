/*
 * Lists the kinds of summary statistic a measured value can be. Each constant carries a lowercase
 * schema string that getSchemaValue, toString and write return instead of the constant name. Every
 * constant shares one SchemaId, which getSchemaId hides from fastjson output.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.enums;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaEnumValue;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaId;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaSupport;

import java.lang.reflect.Type;

/** 测量值的描述统计类型Schema枚举 */
public enum DescriptiveStatistic implements SchemaEnumValue, SchemaSupport {
    AVERAGE,
    COUNT,
    MAXIMUM,
    MEDIAN,
    MINIMUM,
    SUM;

    /** Schema ID。 */
    public static final SchemaId SCHEMA_ID = new SchemaId("enumeration", "DescriptiveStatistic");

    /** 枚举类型Schema字符串描述，例如 BEFORE_SLEEP 为 "before sleep"。 */
    private String schemaValueDescriptiveStatistic;

    /**
     * None of these names has an underscore, so only the lowercasing has an effect: MAXIMUM gives
     * "maximum" and SUM gives "sum".
     */
    DescriptiveStatistic() {
        this.schemaValueDescriptiveStatistic = name().toLowerCase().replace('_', ' ');
    }

    @Override
    @JSONField(serialize = false)
    public SchemaId getSchemaId() {
        return SCHEMA_ID;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueDescriptiveStatistic;
    }

    /**
     * Because this returns the schema string, Enum.valueOf cannot parse it back: valueOf("median")
     * throws, while valueOf("MEDIAN") works.
     */
    @Override
    public String toString() {
        return schemaValueDescriptiveStatistic;
    }

    /**
     * Emits the lowercase schema string through the serializer. Nothing is written when the
     * serializer is null.
     */
    @Override
    public void write(JSONSerializer jsonSerializer, Object o, Type type, int i) {
        if (jsonSerializer != null) {
            jsonSerializer.write(schemaValueDescriptiveStatistic);
        }
    }
}
