/*
 * Wraps a single body height reading as a Measure subclass. The Builder takes the LengthUnitValue
 * in its constructor, and build hands the builder to the private constructor, where Measure
 * receives it before the height is copied. getSchemaId returns a class constant and is excluded
 * from fastjson output.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.sports;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Measure;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaId;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.LengthUnitValue;

/** 身高。 */
public class BodyHeight extends Measure {

    /** Schema ID。 */
    public static final SchemaId SCHEMA_ID = new SchemaId("standard_sportdata", "BodyHeight");

    /** 身高值。 */
    private LengthUnitValue<?> bodyHeight;

    private BodyHeight(BodyHeight.Builder builder) {
        super(builder);
        this.bodyHeight = builder.bodyHeight;
    }

    public LengthUnitValue<?> getBodyHeight() {
        return bodyHeight;
    }

    @Override
    @JSONField(serialize = false)
    public SchemaId getSchemaId() {
        return SCHEMA_ID;
    }

    /** BodyHeight的Builder类。 */
    public static class Builder extends Measure.Builder<BodyHeight, BodyHeight.Builder> {

        private LengthUnitValue<?> bodyHeight;

        /**
         * The height is the only field this builder adds, so it has no extra setters. A null
         * height is stored unchecked.
         */
        public Builder(LengthUnitValue<?> bodyHeight) {
            this.bodyHeight = bodyHeight;
        }

        /**
         * Each call returns a new BodyHeight that shares the same LengthUnitValue reference.
         */
        @Override
        public BodyHeight build() {
            return new BodyHeight(this);
        }
    }
}
