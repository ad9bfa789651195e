/*
 * Wraps a single blood oxygen saturation value as a Measure subtype, built only through its nested
 * Builder. The value is given to the Builder constructor, can be replaced with
 * setOxygenSaturation, and is copied into the instance by build. getSchemaId returns the fixed
 * standard_healthdata/OxygenSaturation id, which is hidden from fastjson serialization.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Measure;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaId;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.OxygenSaturationUnitValue;

/**
 * OxygenSaturation
 */
public class OxygenSaturation extends Measure {

    /**
     * SCHEMA ID
     */
    public static final SchemaId SCHEMA_ID = new SchemaId("standard_healthdata", "OxygenSaturation");

    /**
     * 血氧饱和度值
     */
    private OxygenSaturationUnitValue oxygenSaturation;

    /**
     * Oxygen Saturation的构造方法
     *
     * @param oxygenSaturationBuilder
     */
    private OxygenSaturation(OxygenSaturation.Builder oxygenSaturationBuilder) {

        // Measure is initialized from the same builder before the saturation value is copied.
        super(oxygenSaturationBuilder);

        this.oxygenSaturation = oxygenSaturationBuilder.oxygenSaturation;
    }

    /**
     * get oxygenSaturation
     * @return oxygenSaturation
     */
    public OxygenSaturationUnitValue getOxygenSaturation() {
        return oxygenSaturation;
    }

    @Override
    @JSONField(serialize = false)
    public SchemaId getSchemaId() {
        return SCHEMA_ID;
    }

    /**
     * Oxygen Saturation的Builder类
     */
    public static class Builder extends Measure.Builder<OxygenSaturation, OxygenSaturation.Builder> {

        /**
         * OxygenSaturationUnitValue
         */
        private OxygenSaturationUnitValue oxygenSaturation;

        /**
         * Builder的构造方法
         *
         * @param oxygenSaturation 血氧饱和度值
         */
        public Builder(OxygenSaturationUnitValue oxygenSaturation) {

            this.oxygenSaturation = oxygenSaturation;
        }

        /**
         * set oxygenSaturation
         * @param oxygenSaturation oxygenSaturation
         * @return builder
         */
        public OxygenSaturation.Builder setOxygenSaturation(OxygenSaturationUnitValue oxygenSaturation) {

            // Overwrites the value from the constructor with no range or null check, so whatever
            // unit value is passed reaches the built object.
            this.oxygenSaturation = oxygenSaturation;
            return this;
        }

        @Override
        public OxygenSaturation build() {
            // Each call builds a separate instance.
            return new OxygenSaturation(this);
        }
    }
}
