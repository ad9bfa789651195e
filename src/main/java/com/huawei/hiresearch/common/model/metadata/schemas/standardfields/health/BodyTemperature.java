/*
 * Carries one temperature reading as a Measure subtype: the body temperature at a body location,
 * plus optional skin, main board and ambient temperatures and a confidence number. Instances come
 * only from the nested Builder. Its constructor takes the location and body temperature, and its
 * chained setters fill in or replace any of the six values before build copies them all across.
 * The built object has getters only, and getSchemaId returns the fixed
 * standard_bodymeasure/BodyTemperature id, which is kept out of fastjson output.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Measure;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaId;
import com.huawei.hiresearch.common.model.metadata.schemas.enums.BodyLocation;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.TemperatureUnitValue;

/** 体温Schema。 */
public class BodyTemperature extends Measure {

    /** Schema ID。 */
    public static final SchemaId SCHEMA_ID = new SchemaId("standard_bodymeasure", "BodyTemperature");

    /** 身体体表位置。 */
    private BodyLocation bodyLocation;

    /** 体温。 */
    private TemperatureUnitValue bodyTemperature;

    /** 皮肤温度。 */
    private TemperatureUnitValue skinTemperature;

    /** 主板温度。 */
    private TemperatureUnitValue mainBoardTemperature;

    /** 环境温度。 */
    private TemperatureUnitValue ambientTemperature;

    /** 置信度。 */
    private double confidence;

    /**
     * 构造方法
     *
     * @param bodyTemperatureBuilder
     */
    private BodyTemperature(BodyTemperature.Builder bodyTemperatureBuilder) {

        // Measure receives the builder first, and the three optional temperatures stay null unless
        // their setters were called.
        super(bodyTemperatureBuilder);

        this.bodyLocation = bodyTemperatureBuilder.bodyLocation;
        this.bodyTemperature = bodyTemperatureBuilder.bodyTemperature;
        this.skinTemperature = bodyTemperatureBuilder.skinTemperature;
        this.mainBoardTemperature = bodyTemperatureBuilder.mainBoardTemperature;
        this.ambientTemperature = bodyTemperatureBuilder.ambientTemperature;
        // confidence is a primitive double, so an unset value arrives as 0.0 and cannot be told
        // apart from an explicit 0.0.
        this.confidence = bodyTemperatureBuilder.confidence;
    }

    /**
     * get bodyLocation
     * @return bodyLocation
     */
    public BodyLocation getBodyLocation() {
        return bodyLocation;
    }

    /**
     * get bodyTemperature
     * @return bodyTemperature
     */
    public TemperatureUnitValue getBodyTemperature() {
        return bodyTemperature;
    }

    /**
     * get skinTemperature
     * @return skinTemperature
     */
    public TemperatureUnitValue getSkinTemperature() {
        return skinTemperature;
    }

    /**
     * get mainBoardTemperature
     * @return mainBoardTemperature
     */
    public TemperatureUnitValue getMainBoardTemperature() {
        return mainBoardTemperature;
    }

    /**
     * get ambientTemperature
     * @return ambientTemperature
     */
    public TemperatureUnitValue getAmbientTemperature() {
        return ambientTemperature;
    }

    /**
     * serialize = false keeps the schema id out of the fastjson output for this object.
     */
    @Override
    @JSONField(serialize = false)
    public SchemaId getSchemaId() {
        return SCHEMA_ID;
    }

    /**
     * get confidence
     * @return confidence
     */
    public double getConfidence() {
        // Returns 0.0 when setConfidence was never called, and no range is enforced, so negative
        // values or NaN come back unchanged.
        return confidence;
    }

    /** 体温Builder类。 */
    public static class Builder extends Measure.Builder<BodyTemperature, BodyTemperature.Builder> {

        /** 身体体表位置。 */
        private BodyLocation bodyLocation;

        /** 体温。 */
        private TemperatureUnitValue bodyTemperature;

        /** 皮肤温度。 */
        private TemperatureUnitValue skinTemperature;

        /** 主板温度。 */
        private TemperatureUnitValue mainBoardTemperature;

        /** 环境温度。 */
        private TemperatureUnitValue ambientTemperature;

        /** 置信度。 */
        private double confidence;

        /**
         * 构造方法
         *
         * @param bodyLocation
         * @param bodyTemperature
         */
        public Builder(BodyLocation bodyLocation, TemperatureUnitValue bodyTemperature) {

            // The two required values are stored without a null check, and setBodyLocation or
            // setBodyTemperature may still replace them before build.
            this.bodyLocation = bodyLocation;
            this.bodyTemperature = bodyTemperature;
        }

        /**
         * set ambientTemperature
         * @param ambientTemperature ambientTemperature
         * @return builder
         */
        public BodyTemperature.Builder setAmbientTemperature(TemperatureUnitValue ambientTemperature) {

            // Like every setter here, this returns the same builder so calls chain, for example
            // new Builder(location, t).setSkinTemperature(s).setConfidence(0.9).build().
            this.ambientTemperature = ambientTemperature;
            return this;
        }

        /**
         * set bodyLocation
         * @param bodyLocation bodyLocation
         * @return builder
         */
        public BodyTemperature.Builder setBodyLocation(BodyLocation bodyLocation) {

            this.bodyLocation = bodyLocation;
            return this;
        }

        /**
         * set bodyTemperature
         * @param bodyTemperature bodyTemperature
         * @return builder
         */
        public BodyTemperature.Builder setBodyTemperature(TemperatureUnitValue bodyTemperature) {

            this.bodyTemperature = bodyTemperature;
            return this;
        }

        /**
         * set confidence
         * @param confidence confidence
         * @return builder
         */
        public BodyTemperature.Builder setConfidence(double confidence) {

            // Stored as given, with no bounds or validation.
            this.confidence = confidence;
            return this;
        }

        /**
         * set mainBoardTemperature
         * @param mainBoardTemperature mainBoardTemperature
         * @return builder
         */
        public BodyTemperature.Builder setMainBoardTemperature(TemperatureUnitValue mainBoardTemperature) {

            this.mainBoardTemperature = mainBoardTemperature;
            return this;
        }

        /**
         * set skinTemperature
         * @param skinTemperature skinTemperature
         * @return builder
         */
        public BodyTemperature.Builder setSkinTemperature(TemperatureUnitValue skinTemperature) {

            this.skinTemperature = skinTemperature;
            return this;
        }

        @Override
        public BodyTemperature build() {
            // Each call creates a fresh BodyTemperature. Setters called on this builder afterwards
            // reassign only the builder's fields, so instances already built keep their values.
            return new BodyTemperature(this);
        }
    }
}
