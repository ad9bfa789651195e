/*
 * Wraps a single body weight reading as a Measure subclass. The Builder takes the MassUnitValue in
 * its constructor, and build passes the builder to the private constructor, where Measure receives
 * it before the weight is copied. getSchemaId returns a class constant that fastjson output leaves
 * out.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.sports;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Measure;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaId;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.MassUnitValue;

/** 体重。 */
public class BodyWeight extends Measure {

    /** Schema ID。 */
    public static final SchemaId SCHEMA_ID = new SchemaId("standard_sportdata", "BodyWeight");

    /** 体重值。 */
    private MassUnitValue<?> bodyWeight;

    private BodyWeight(BodyWeight.Builder builder) {
        super(builder);
        this.bodyWeight = builder.bodyWeight;
    }

    public MassUnitValue<?> getBodyWeight() {
        return bodyWeight;
    }

    @Override
    @JSONField(serialize = false)
    public SchemaId getSchemaId() {
        return SCHEMA_ID;
    }

    /** BodyWeight的Builder类。 */
    public static class Builder extends Measure.Builder<BodyWeight, BodyWeight.Builder> {

        private MassUnitValue<?> bodyWeight;

        /**
         * The weight is this builder's only added field, so there are no extra setters. A null
         * weight is stored unchecked.
         */
        public Builder(MassUnitValue<?> bodyWeight) {
            this.bodyWeight = bodyWeight;
        }

        /**
         * Each call returns a new BodyWeight that shares the same MassUnitValue reference.
         */
        @Override
        public BodyWeight build() {
            return new BodyWeight(this);
        }
    }
}
