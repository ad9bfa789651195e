/*
 * Models one exercise session as a Measure subclass that is created only through its nested
 * Builder. The Builder constructor takes the activity type, and eight chained setters add the
 * optional metrics. build hands the builder to the private constructor, which passes it to Measure
 * and copies all nine fields. The built object has no setters of its own. getSchemaId returns a
 * class constant and is hidden from fastjson output.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.sports;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Measure;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaId;
import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.UnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.enums.ActivityType;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.DurationUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.HeartRateUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.KcalUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.LengthUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.SpeedUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.StepUnitValue;

/** 体力活动（一次运动或一段运动过程）。 */
public class PhysicalActivity extends Measure {

    /** Schema ID。 */
    public static final SchemaId SCHEMA_ID = new SchemaId("standard_sportdata", "PhysicalActivity");

    /** 活动类型，可为空。 */
    private ActivityType activityName;

    /** 距离。 */
    private LengthUnitValue<?> distance;

    /** 平均心率。 */
    private HeartRateUnitValue<?> heartRate;

    /** 速度。 */
    private SpeedUnitValue speed;

    /** 消耗的热量。 */
    private KcalUnitValue caloriesBurned;

    /** 爬升高度。 */
    private LengthUnitValue<?> climbHeight;

    /** 步数。 */
    private StepUnitValue step;

    /** 步频。 */
    private UnitValue<?, ?> walkRate;

    /** 时长。 */
    private DurationUnitValue<?> duration;

    /**
     * super(builder) must run first. After that, each field takes the builder's value by
     * reference, so any unset metric is null.
     */
    private PhysicalActivity(PhysicalActivity.Builder builder) {
        super(builder);
        this.activityName = builder.activityName;
        this.distance = builder.distance;
        this.heartRate = builder.heartRate;
        this.speed = builder.speed;
        this.caloriesBurned = builder.caloriesBurned;
        this.climbHeight = builder.climbHeight;
        this.step = builder.step;
        this.walkRate = builder.walkRate;
        this.duration = builder.duration;
    }

    /**
     * Null here means no activity type was given, since the Builder constructor stores its
     * argument without checks.
     */
    public ActivityType getActivityName() {
        return activityName;
    }

    /**
     * distance and climbHeight share the LengthUnitValue type, so passing a value to the wrong
     * setter still compiles.
     */
    public LengthUnitValue<?> getDistance() {
        return distance;
    }

    public HeartRateUnitValue<?> getHeartRate() {
        return heartRate;
    }

    /**
     * speed, caloriesBurned and step use non-generic unit types, while the other unit fields carry
     * a wildcard type argument.
     */
    public SpeedUnitValue getSpeed() {
        return speed;
    }

    public KcalUnitValue getCaloriesBurned() {
        return caloriesBurned;
    }

    public LengthUnitValue<?> getClimbHeight() {
        return climbHeight;
    }

    public StepUnitValue getStep() {
        return step;
    }

    /**
     * walkRate is the only metric typed as the general UnitValue, so its type does not fix its
     * unit.
     */
    public UnitValue<?, ?> getWalkRate() {
        return walkRate;
    }

    public DurationUnitValue<?> getDuration() {
        return duration;
    }

    @Override
    @JSONField(serialize = false)
    public SchemaId getSchemaId() {
        return SCHEMA_ID;
    }

    /** PhysicalActivity的Builder类。 */
    public static class Builder extends Measure.Builder<PhysicalActivity, PhysicalActivity.Builder> {

        /**
         * Only activityName comes from the constructor. The other eight fields start null and stay
         * null unless their setter runs.
         */
        private ActivityType activityName;

        private LengthUnitValue<?> distance;

        private HeartRateUnitValue<?> heartRate;

        private SpeedUnitValue speed;

        private KcalUnitValue caloriesBurned;

        private LengthUnitValue<?> climbHeight;

        private StepUnitValue step;

        private UnitValue<?, ?> walkRate;

        private DurationUnitValue<?> duration;

        /**
         * Accepts null as well, which leaves the activity type unset.
         */
        public Builder(ActivityType activityName) {
            this.activityName = activityName;
        }

        /**
         * Every setter replaces any earlier value and returns this builder, so calls chain in any
         * order and the last call for a field wins.
         */
        public PhysicalActivity.Builder setDistance(LengthUnitValue<?> distance) {
            this.distance = distance;
            return this;
        }

        public PhysicalActivity.Builder setHeartRate(HeartRateUnitValue<?> heartRate) {
            this.heartRate = heartRate;
            return this;
        }

        public PhysicalActivity.Builder setSpeed(SpeedUnitValue speed) {
            this.speed = speed;
            return this;
        }

        public PhysicalActivity.Builder setCaloriesBurned(KcalUnitValue caloriesBurned) {
            this.caloriesBurned = caloriesBurned;
            return this;
        }

        public PhysicalActivity.Builder setClimbHeight(LengthUnitValue<?> climbHeight) {
            this.climbHeight = climbHeight;
            return this;
        }

        public PhysicalActivity.Builder setStep(StepUnitValue step) {
            this.step = step;
            return this;
        }

        /**
         * Takes any UnitValue, unlike the typed setters around it, so no compile-time unit check
         * applies.
         */
        public PhysicalActivity.Builder setWalkRate(UnitValue<?, ?> walkRate) {
            this.walkRate = walkRate;
            return this;
        }

        public PhysicalActivity.Builder setDuration(DurationUnitValue<?> duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Each call yields a new PhysicalActivity from the current builder state. Objects built
         * from one builder share the same unit-value instances.
         */
        @Override
        public PhysicalActivity build() {
            return new PhysicalActivity(this);
        }
    }
}
