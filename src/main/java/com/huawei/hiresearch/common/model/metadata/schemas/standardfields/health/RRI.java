/*
 * Represents one interval between consecutive heartbeats as a Measure subtype, with an optional
 * activity level and signal quality index. The nested Builder turns an integer millisecond count
 * into a duration value and lets setters replace that duration or add the other two fields, and
 * build copies everything into a new instance. The activity field is marked so fastjson writes the
 * enum with its toString instead of its name, and getSchemaId returns the fixed
 * standard_healthdata/RRI id, which is excluded from serialization.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Measure;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaId;
import com.huawei.hiresearch.common.model.metadata.schemas.enums.TemporalRelationshipToPhysicalActivity;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.DurationUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.units.DurationUnit;

/** RRI Schema。 */
public class RRI extends Measure {

    /** Schema ID。 */
    public static final SchemaId SCHEMA_ID = new SchemaId("standard_healthdata", "RRI");

    /** 两个连续心跳间的持续时间。 */
    private DurationUnitValue rri;

    /** RRI 收集时的一般体力活动水平。 */
    @JSONField(serialzeFeatures = SerializerFeature.WriteEnumUsingToString)
    private TemporalRelationshipToPhysicalActivity relationshipToPhysicalActivity;

    /** 信号质量指数，标识该 RRI 获取时的 PPG 信号质量指数。 */
    private Integer sqi;

    /**
     * RRI的构造
     *
     * @param rriBuilder
     */
    private RRI(RRI.Builder rriBuilder) {

        // Measure is set up from the builder first. sqi is a boxed Integer, so it and the activity
        // level stay null when their setters were never called.
        super(rriBuilder);

        this.sqi = rriBuilder.sqi;
        this.rri = rriBuilder.rri;
        this.relationshipToPhysicalActivity = rriBuilder.relationshipToPhysicalActivity;
    }

    /**
     * get relationshipToPhysicalActivity
     * @return relationshipToPhysicalActivity
     */
    public TemporalRelationshipToPhysicalActivity getRelationshipToPhysicalActivity() {
        return relationshipToPhysicalActivity;
    }

    /**
     * get rri
     * @return rri
     */
    public DurationUnitValue getRri() {
        return rri;
    }

    /**
     * Excluded from fastjson output, so the schema id is read only through this method.
     */
    @Override
    @JSONField(serialize = false)
    public SchemaId getSchemaId() {
        return SCHEMA_ID;
    }

    /**
     * get sqi
     * @return sqi
     */
    public Integer getSqi() {
        return sqi;
    }

    /** RRI的Builder类。 */
    public static class Builder extends Measure.Builder<RRI, RRI.Builder> {

        /** 两个连续心跳间的持续时间。 */
        private DurationUnitValue rri;

        /** RRI 收集时的一般体力活动水平。 */
        @JSONField(serialzeFeatures = SerializerFeature.WriteEnumUsingToString)
        private TemporalRelationshipToPhysicalActivity relationshipToPhysicalActivity;

        /** 信号质量指数，标识该 RRI 获取时的 PPG 信号质量指数。 */
        private Integer sqi;

        /**
         * Builder的构造方法
         *
         * @param rri 两个连续心跳间的持续时间（毫秒）
         */
        public Builder(Integer rri) {

            // Pairs the count with MILLISECOND, so new Builder(820) holds a duration of 820 ms.
            // The Integer is not checked for null or sign.
            this.rri = new DurationUnitValue<>(rri, DurationUnit.MILLISECOND);
        }

        /**
         * RRI 收集时的一般体力活动水平
         *
         * @param relationshipToPhysicalActivity
         * @return
         */
        public RRI.Builder setRelationshipToPhysicalActivity(
                TemporalRelationshipToPhysicalActivity relationshipToPhysicalActivity) {

            this.relationshipToPhysicalActivity = relationshipToPhysicalActivity;
            return this;
        }

        /**
         * set rri
         * @param rri rri
         * @return builder
         */
        public RRI.Builder setRri(DurationUnitValue rri) {

            // Replaces the millisecond duration from the constructor with a duration in any unit,
            // so the stored unit is not always MILLISECOND.
            this.rri = rri;
            return this;
        }

        /**
         * set sqi
         * @param sqi sqi
         * @return builder
         */
        public RRI.Builder setSqi(Integer sqi) {

            // Stored as given, with no range check, and null clears the index.
            this.sqi = sqi;
            return this;
        }

        @Override
        public RRI build() {
            // Each call returns a new RRI built from the current builder fields.
            return new RRI(this);
        }
    }
}
