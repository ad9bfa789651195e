/*
 * Lists where a measured specimen came from. Each constant maps to a lowercase, space-separated
 * schema string that getSchemaValue, toString and write use in place of the constant name. All
 * constants share one SchemaId, and getSchemaId keeps it out of fastjson output.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.enums;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaEnumValue;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaId;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaSupport;

import java.lang.reflect.Type;

/** 样本来源Schema枚举 */
public enum SpecimenSource implements SchemaEnumValue, SchemaSupport {
    BREATH,
    CAPILLARY_BLOOD,
    INTERSTITIAL_FLUID,
    PLASMA,
    WHOLE_BLOOD;

    /** Schema ID。 */
    public static final SchemaId SCHEMA_ID = new SchemaId("enumeration", "SpecimenSource");

    /** 枚举类型Schema字符串描述，例如 BEFORE_SLEEP 为 "before sleep"。 */
    private String schemaValueSpecimenSource;

    /**
     * Computed once per constant: CAPILLARY_BLOOD becomes "capillary blood", INTERSTITIAL_FLUID
     * becomes "interstitial fluid", and PLASMA becomes "plasma".
     */
    SpecimenSource() {
        this.schemaValueSpecimenSource = name().toLowerCase().replace('_', ' ');
    }

    @Override
    @JSONField(serialize = false)
    public SchemaId getSchemaId() {
        return SCHEMA_ID;
    }

    @Override
    public String getSchemaValue() {
        return schemaValueSpecimenSource;
    }

    /**
     * The output is not a constant name, so Enum.valueOf("whole blood") throws
     * IllegalArgumentException.
     */
    @Override
    public String toString() {
        return schemaValueSpecimenSource;
    }

    /**
     * Emits the schema string. Nothing is written for a null serializer.
     */
    @Override
    public void write(JSONSerializer jsonSerializer, Object o, Type type, int i) {
        if (jsonSerializer != null) {
            jsonSerializer.write(schemaValueSpecimenSource);
        }
    }
}
