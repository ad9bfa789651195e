/*
 * Models a heart rate sample as a Measure subtype: the rate value plus, optionally, the physical
 * activity level and sleep state at the time it was recorded. The nested Builder takes the rate in
 * its constructor and offers chained setters for the two context enums, and build copies all three
 * into a new instance. Only the builder sets these fields, and getSchemaId returns the fixed
 * standard_healthdata/HeartRate id, which fastjson does not serialize.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Measure;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaId;
import com.huawei.hiresearch.common.model.metadata.schemas.enums.TemporalRelationshipToPhysicalActivity;
import com.huawei.hiresearch.common.model.metadata.schemas.enums.TemporalRelationshipToSleep;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.HeartRateUnitValue;

/**
 * HeartRate
 */
public class HeartRate extends Measure {

    /** Schema ID。 */
    public static final SchemaId SCHEMA_ID = new SchemaId("standard_healthdata", "HeartRate");

    /** 心率值。 */
    private HeartRateUnitValue heartRate;

    /** 数据记录时的体力活动水平。 */
    private TemporalRelationshipToPhysicalActivity relationshipToPhysicalActivity;

    /** 数据记录时的睡眠状态。 */
    private TemporalRelationshipToSleep relationshipToSleep;

    /**
     * Heart Rate的构造方法
     *
     * @param heartRateBuilder
     */
    private HeartRate(HeartRate.Builder heartRateBuilder) {

        // The builder goes to Measure first, and the two context fields copied afterwards are null
        // when their setters were never called.
        super(heartRateBuilder);

        this.heartRate = heartRateBuilder.heartRate;
        this.relationshipToPhysicalActivity = heartRateBuilder.relationshipToPhysicalActivity;
        this.relationshipToSleep = heartRateBuilder.relationshipToSleep;
    }

    /**
     * get heartRate
     * @return heartRate
     */
    public HeartRateUnitValue getHeartRate() {
        return heartRate;
    }

    /**
     * get relationshipToPhysicalActivity
     * @return relationshipToPhysicalActivity
     */
    public TemporalRelationshipToPhysicalActivity getRelationshipToPhysicalActivity() {
        return relationshipToPhysicalActivity;
    }

    /**
     * get relationshipToSleep
     * @return relationshipToSleep
     */
    public TemporalRelationshipToSleep getRelationshipToSleep() {
        return relationshipToSleep;
    }

    /**
     * Marked serialize = false so the schema id does not appear in the fastjson output.
     */
    @Override
    @JSONField(serialize = false)
    public SchemaId getSchemaId() {
        return SCHEMA_ID;
    }

    /** HeartRate的Builder类。 */
    public static class Builder extends Measure.Builder<HeartRate, HeartRate.Builder> {

        /** 心率值。 */
        private HeartRateUnitValue heartRate;

        /** 数据记录时的体力活动水平。 */
        private TemporalRelationshipToPhysicalActivity relationshipToPhysicalActivity;

        /** 数据记录时的睡眠状态。 */
        private TemporalRelationshipToSleep relationshipToSleep;

        /**
         * Builder的构造方法
         *
         * @param heartRate 心率值
         */
        public Builder(HeartRateUnitValue heartRate) {

            // The rate can only be supplied here because the builder has no setter for it, so a
            // different rate needs a new Builder. Null is accepted.
            this.heartRate = heartRate;
        }

        /***
         * 数据记录时的体力活动水平
         *
         * @param relationshipToPhysicalActivity
         * @return
         */
        public HeartRate.Builder setRelationshipToPhysicalActivity(
                TemporalRelationshipToPhysicalActivity relationshipToPhysicalActivity) {

            // Returns this so the call can be chained before build.
            this.relationshipToPhysicalActivity = relationshipToPhysicalActivity;
            return this;
        }

        /**
         * 数据记录时的睡眠状态
         *
         * @param relationshipToSleep
         * @return
         */
        public HeartRate.Builder setRelationshipToSleep(TemporalRelationshipToSleep relationshipToSleep) {

            // Overwrites any earlier value and returns this for chaining, and null is accepted.
            this.relationshipToSleep = relationshipToSleep;
            return this;
        }

        @Override
        public HeartRate build() {
            // Each call creates a new instance from the builder's current state.
            return new HeartRate(this);
        }
    }
}
