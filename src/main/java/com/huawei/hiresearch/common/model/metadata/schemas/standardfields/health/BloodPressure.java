/*
 * Holds one blood pressure reading as a Measure subtype that can only be created through its
 * nested Builder, because the constructor is private. A caller passes the systolic and diastolic
 * values to the Builder constructor, may chain setBodyPosture and setDataSource, then calls build,
 * which copies every builder field into the new instance. The instance has getters only, and
 * getSchemaId reports the fixed standard_bodymeasure/BloodPressure id without adding it to
 * fastjson output.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Measure;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaId;
import com.huawei.hiresearch.common.model.metadata.schemas.enums.BodyPosture;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.BloodPressureUnitValue;

/** 血压Schema。 */
public class BloodPressure extends Measure {

    /** Schema ID。 */
    public static final SchemaId SCHEMA_ID = new SchemaId("standard_bodymeasure", "BloodPressure");

    /** 身体姿态。 */
    private BodyPosture bodyPosture;

    /** 舒张压。 */
    private BloodPressureUnitValue diastolicBloodPressure;

    /** 收缩压。 */
    private BloodPressureUnitValue systolicBloodPressure;

    /** 数据来源。 */
    private String dataSource;

    /**
     * BloodPressure模型的构造方法
     *
     * @param bloodPressureBuilder
     */
    private BloodPressure(BloodPressure.Builder bloodPressureBuilder) {

        // The same builder goes to the Measure constructor first, as Java requires, so the base
        // part is set up before the four blood pressure fields are copied below.
        super(bloodPressureBuilder);

        // Builder references are copied as they are, and any field the caller never set stays
        // null.
        this.systolicBloodPressure = bloodPressureBuilder.systolicBloodPressure;
        this.diastolicBloodPressure = bloodPressureBuilder.diastolicBloodPressure;
        this.bodyPosture = bloodPressureBuilder.bodyPosture;
        this.dataSource = bloodPressureBuilder.dataSource;
    }

    /**
     * get bodyPosture
     * @return bodyPosture
     */
    public BodyPosture getBodyPosture() {
        return bodyPosture;
    }

    /**
     * get dataSource
     * @return dataSource
     */
    public String getDataSource() {
        return dataSource;
    }

    /**
     * get diastolicBloodPressure
     * @return diastolicBloodPressure
     */
    public BloodPressureUnitValue getDiastolicBloodPressure() {
        return diastolicBloodPressure;
    }

    /**
     * serialize = false makes fastjson leave the schema id out of the JSON body, so callers read
     * it from this method instead.
     */
    @Override
    @JSONField(serialize = false)
    public SchemaId getSchemaId() {
        return SCHEMA_ID;
    }

    /**
     * get systolicBloodPressure
     * @return systolicBloodPressure
     */
    public BloodPressureUnitValue getSystolicBloodPressure() {
        return systolicBloodPressure;
    }

    /**
     * BloodPressure模型的Builder类
     */
    public static class Builder extends Measure.Builder<BloodPressure, BloodPressure.Builder> {

        /** 身体姿态。 */
        private BodyPosture bodyPosture;

        /** 舒张压。 */
        private BloodPressureUnitValue diastolicBloodPressure;

        /** 收缩压。 */
        private BloodPressureUnitValue systolicBloodPressure;

        /** 数据来源。 */
        private String dataSource;

        /**
         * Builder的构造方法
         *
         * @param systolicBloodPressure
         * @param diastolicBloodPressure
         */
        public Builder(
                BloodPressureUnitValue systolicBloodPressure,
                BloodPressureUnitValue diastolicBloodPressure) {

            // Both arguments have the same type, so a swapped call still compiles: new Builder(a,
            // b) always stores a as systolic and b as diastolic. Neither value is checked for
            // null, and no setter can change them later.
            this.systolicBloodPressure = systolicBloodPressure;
            this.diastolicBloodPressure = diastolicBloodPressure;
        }

        /**
         * 此方法设置身体姿势
         * @param bodyPosture 身体姿势
         * @return Builder
         */
        public BloodPressure.Builder setBodyPosture(BodyPosture bodyPosture) {

            this.bodyPosture = bodyPosture;
            return this;
        }

        /**
         * 此方法设置数据来源
         * @param dataSource 数据来源
         * @return Builder
         */
        public BloodPressure.Builder setDataSource(String dataSource) {

            this.dataSource = dataSource;
            return this;
        }

        @Override
        public BloodPressure build() {
            // Each call makes a new BloodPressure from the builder's current fields, so one
            // builder can produce several instances.
            return new BloodPressure(this);
        }
    }
}
