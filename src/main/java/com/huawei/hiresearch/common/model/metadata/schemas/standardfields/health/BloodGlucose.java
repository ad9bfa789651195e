/*
 * Models a blood glucose reading as a Measure subclass that is created only through its nested
 * Builder. The Builder constructor takes the glucose value, and optional chained setters add the
 * specimen source and the meal and sleep timing. build passes the builder to the private
 * constructor, which hands it to Measure first and then copies the four fields. This class adds no
 * setters, so those fields do not change after build. Its SchemaId is a class constant that
 * getSchemaId keeps out of fastjson output.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Measure;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaId;
import com.huawei.hiresearch.common.model.metadata.schemas.enums.SpecimenSource;
import com.huawei.hiresearch.common.model.metadata.schemas.enums.TemporalRelationshipToMeal;
import com.huawei.hiresearch.common.model.metadata.schemas.enums.TemporalRelationshipToSleep;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.BloodGlucoseUnitValue;

/** 血糖。 */
public class BloodGlucose extends Measure {

    /** Schema ID。 */
    public static final SchemaId SCHEMA_ID = new SchemaId("standard_healthdata", "BloodGlucose");

    /** 血糖值。 */
    private BloodGlucoseUnitValue bloodGlucose;

    /** 样本来源。 */
    private SpecimenSource bloodSpecimenType;

    /** 测量时与进餐的时间关系。 */
    private TemporalRelationshipToMeal temporalRelationshipToMeal;

    /** 测量时与睡眠的时间关系。 */
    private TemporalRelationshipToSleep temporalRelationshipToSleep;

    /**
     * Java requires super(builder) to run first. Any field the Builder never set stays null here.
     */
    private BloodGlucose(BloodGlucose.Builder builder) {
        super(builder);
        this.bloodGlucose = builder.bloodGlucose;
        this.bloodSpecimenType = builder.bloodSpecimenType;
        this.temporalRelationshipToMeal = builder.temporalRelationshipToMeal;
        this.temporalRelationshipToSleep = builder.temporalRelationshipToSleep;
    }

    public BloodGlucoseUnitValue getBloodGlucose() {
        return bloodGlucose;
    }

    public SpecimenSource getBloodSpecimenType() {
        return bloodSpecimenType;
    }

    public TemporalRelationshipToMeal getTemporalRelationshipToMeal() {
        return temporalRelationshipToMeal;
    }

    public TemporalRelationshipToSleep getTemporalRelationshipToSleep() {
        return temporalRelationshipToSleep;
    }

    @Override
    @JSONField(serialize = false)
    public SchemaId getSchemaId() {
        return SCHEMA_ID;
    }

    /** BloodGlucose的Builder类。 */
    public static class Builder extends Measure.Builder<BloodGlucose, BloodGlucose.Builder> {

        /**
         * Filled only by the Builder constructor. The other three builder fields start null and
         * are set through the chained setters.
         */
        private BloodGlucoseUnitValue bloodGlucose;

        private SpecimenSource bloodSpecimenType;

        private TemporalRelationshipToMeal temporalRelationshipToMeal;

        private TemporalRelationshipToSleep temporalRelationshipToSleep;

        /**
         * The value is stored as given, and null is not rejected.
         */
        public Builder(BloodGlucoseUnitValue bloodGlucose) {
            this.bloodGlucose = bloodGlucose;
        }

        /**
         * Each setter overwrites any earlier value and returns this builder, so calls chain and
         * the last call for a field wins.
         */
        public BloodGlucose.Builder setBloodSpecimenType(SpecimenSource bloodSpecimenType) {
            this.bloodSpecimenType = bloodSpecimenType;
            return this;
        }

        public BloodGlucose.Builder setTemporalRelationshipToMeal(TemporalRelationshipToMeal temporalRelationshipToMeal) {
            this.temporalRelationshipToMeal = temporalRelationshipToMeal;
            return this;
        }

        public BloodGlucose.Builder setTemporalRelationshipToSleep(TemporalRelationshipToSleep temporalRelationshipToSleep) {
            this.temporalRelationshipToSleep = temporalRelationshipToSleep;
            return this;
        }

        /**
         * Each call creates a new BloodGlucose from the builder's current values. The builder
         * keeps those values, so a later build after more setter calls yields a second, separate
         * object that shares the same field references.
         */
        @Override
        public BloodGlucose build() {
            return new BloodGlucose(this);
        }
    }
}
