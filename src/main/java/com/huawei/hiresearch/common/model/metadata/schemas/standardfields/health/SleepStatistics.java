/*
 * Models one sleep summary as a Measure subclass that is created only through its nested Builder.
 * The Builder constructor takes the fall-asleep and wake-up TimeFrames. Chained setters add the
 * optional stage durations, the score and the awakening count. build passes the builder to the
 * private constructor, which gives it to Measure and then copies the nine fields. The class adds
 * no setters of its own, and getSchemaId returns a class constant that is hidden from fastjson
 * output.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Measure;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaId;
import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.TimeFrame;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.DurationUnitValue;

/** 睡眠统计信息。 */
public class SleepStatistics extends Measure {

    /** Schema ID。 */
    public static final SchemaId SCHEMA_ID = new SchemaId("standard_sleepdata", "SleepStatistics");

    /** 入睡时间。 */
    private TimeFrame fallAsleepTime;

    /** 醒来时间。 */
    private TimeFrame wakeUpTime;

    /** 浅睡时长。 */
    private DurationUnitValue<?> lightSleepTime;

    /** 深睡时长。 */
    private DurationUnitValue<?> deepSleepTime;

    /** REM时长。 */
    private DurationUnitValue<?> dreamTime;

    /** 总睡眠时长。 */
    private DurationUnitValue<?> allSleepTime;

    /** 白天睡眠时长。 */
    private DurationUnitValue<?> daySleepTime;

    /** 睡眠得分。 */
    private Integer sleepScore;

    /** 夜间醒来次数。 */
    private Integer numberOfAwakenings;

    /**
     * Copies every builder field by reference, so the TimeFrame and DurationUnitValue objects are
     * shared with the builder rather than duplicated.
     */
    private SleepStatistics(SleepStatistics.Builder builder) {
        super(builder);
        this.fallAsleepTime = builder.fallAsleepTime;
        this.wakeUpTime = builder.wakeUpTime;
        this.lightSleepTime = builder.lightSleepTime;
        this.deepSleepTime = builder.deepSleepTime;
        this.dreamTime = builder.dreamTime;
        this.allSleepTime = builder.allSleepTime;
        this.daySleepTime = builder.daySleepTime;
        this.sleepScore = builder.sleepScore;
        this.numberOfAwakenings = builder.numberOfAwakenings;
    }

    /**
     * Returns the TimeFrame given to the Builder constructor. This may be null, because that
     * constructor stores its arguments without checks.
     */
    public TimeFrame getFallAsleepTime() {
        return fallAsleepTime;
    }

    public TimeFrame getWakeUpTime() {
        return wakeUpTime;
    }

    public DurationUnitValue<?> getLightSleepTime() {
        return lightSleepTime;
    }

    public DurationUnitValue<?> getDeepSleepTime() {
        return deepSleepTime;
    }

    public DurationUnitValue<?> getDreamTime() {
        return dreamTime;
    }

    /**
     * Stored as given. Nothing here compares it with the light, deep and REM durations.
     */
    public DurationUnitValue<?> getAllSleepTime() {
        return allSleepTime;
    }

    public DurationUnitValue<?> getDaySleepTime() {
        return daySleepTime;
    }

    /**
     * The score is an Integer rather than an int, so an unset score reads as null, not 0.
     */
    public Integer getSleepScore() {
        return sleepScore;
    }

    public Integer getNumberOfAwakenings() {
        return numberOfAwakenings;
    }

    @Override
    @JSONField(serialize = false)
    public SchemaId getSchemaId() {
        return SCHEMA_ID;
    }

    /** SleepStatistics的Builder类。 */
    public static class Builder extends Measure.Builder<SleepStatistics, SleepStatistics.Builder> {

        /**
         * The two time fields are required constructor arguments. The remaining seven fields start
         * null.
         */
        private TimeFrame fallAsleepTime;

        private TimeFrame wakeUpTime;

        private DurationUnitValue<?> lightSleepTime;

        private DurationUnitValue<?> deepSleepTime;

        private DurationUnitValue<?> dreamTime;

        private DurationUnitValue<?> allSleepTime;

        private DurationUnitValue<?> daySleepTime;

        private Integer sleepScore;

        private Integer numberOfAwakenings;

        /**
         * The arguments are taken in the order fall-asleep, then wake-up. Both share the TimeFrame
         * type, so swapping them compiles and swaps the stored fields.
         */
        public Builder(TimeFrame fallAsleepTime, TimeFrame wakeUpTime) {
            this.fallAsleepTime = fallAsleepTime;
            this.wakeUpTime = wakeUpTime;
        }

        /**
         * Setters overwrite any earlier value and return this builder, so calls can be chained.
         */
        public SleepStatistics.Builder setLightSleepTime(DurationUnitValue<?> lightSleepTime) {
            this.lightSleepTime = lightSleepTime;
            return this;
        }

        public SleepStatistics.Builder setDeepSleepTime(DurationUnitValue<?> deepSleepTime) {
            this.deepSleepTime = deepSleepTime;
            return this;
        }

        public SleepStatistics.Builder setDreamTime(DurationUnitValue<?> dreamTime) {
            this.dreamTime = dreamTime;
            return this;
        }

        public SleepStatistics.Builder setAllSleepTime(DurationUnitValue<?> allSleepTime) {
            this.allSleepTime = allSleepTime;
            return this;
        }

        public SleepStatistics.Builder setDaySleepTime(DurationUnitValue<?> daySleepTime) {
            this.daySleepTime = daySleepTime;
            return this;
        }

        public SleepStatistics.Builder setSleepScore(Integer sleepScore) {
            this.sleepScore = sleepScore;
            return this;
        }

        /**
         * As with sleepScore, passing null leaves the count unset.
         */
        public SleepStatistics.Builder setNumberOfAwakenings(Integer numberOfAwakenings) {
            this.numberOfAwakenings = numberOfAwakenings;
            return this;
        }

        /**
         * Builds a new SleepStatistics from the builder's current state on each call. Reusing the
         * builder after more setter calls gives a second, independent object that still shares the
         * same unit-value references.
         */
        @Override
        public SleepStatistics build() {
            return new SleepStatistics(this);
        }
    }
}
