/*
 * Records the wet or dry state of the body surface, optionally with a body location, as a Measure
 * subtype built only through its nested Builder. The Builder constructor takes the wet status,
 * setBodyLocation and setWetStatus change the pending values, and build copies both into a new
 * instance that has getters only. getSchemaId returns the fixed
 * standard_healthdata/BodySurfaceWetStatus id, which fastjson skips when serializing.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Measure;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaId;
import com.huawei.hiresearch.common.model.metadata.schemas.enums.BodyLocation;
import com.huawei.hiresearch.common.model.metadata.schemas.enums.WetStatus;

/** 体表干湿状态。 */
public class BodySurfaceWetStatus extends Measure {

    /** Schema ID。 */
    public static final SchemaId SCHEMA_ID = new SchemaId("standard_healthdata", "BodySurfaceWetStatus");

    /** 身体体表位置。 */
    private BodyLocation bodyLocation;

    /** 体表干湿状态。 */
    private WetStatus wetStatus;

    /**
     * 构建方法
     *
     * @param bodySurfaceWetStatusBuilder builder
     */
    private BodySurfaceWetStatus(BodySurfaceWetStatus.Builder bodySurfaceWetStatusBuilder) {

        // Measure receives the builder first, and bodyLocation stays null here unless
        // setBodyLocation was called.
        super(bodySurfaceWetStatusBuilder);

        this.bodyLocation = bodySurfaceWetStatusBuilder.bodyLocation;
        this.wetStatus = bodySurfaceWetStatusBuilder.wetStatus;
    }

    /**
     * 获取身体体表位置
     *
     * @return 身体体表位置
     */
    public BodyLocation getBodyLocation() {
        return bodyLocation;
    }

    /**
     * Excluded from fastjson serialization, so the id is available only through this getter.
     */
    @Override
    @JSONField(serialize = false)
    public SchemaId getSchemaId() {
        return SCHEMA_ID;
    }

    /**
     * 获取体表干湿状态
     *
     * @return 体表干湿状态
     */
    public WetStatus getWetStatus() {
        return wetStatus;
    }

    /**
     * 体表干湿状态 Builder 类。
     */
    public static class Builder extends Measure.Builder<BodySurfaceWetStatus, BodySurfaceWetStatus.Builder> {

        /** 身体体表位置。 */
        private BodyLocation bodyLocation;

        /** 体表干湿状态。 */
        private WetStatus wetStatus;

        /**
         * Builder的构造方法
         *
         * @param wetStatus 体表干湿状态
         */
        public Builder(WetStatus wetStatus) {

            // setWetStatus can overwrite this value later, and neither the constructor nor the
            // setter rejects null.
            this.wetStatus = wetStatus;
        }

        /**
         * 设置身体体表位置
         *
         * @param bodyLocation 身体体表位置
         * @return Builder
         */
        public BodySurfaceWetStatus.Builder setBodyLocation(BodyLocation bodyLocation) {
            this.bodyLocation = bodyLocation;
            return this;
        }

        /**
         * 设置体表干湿状态
         *
         * @param wetStatus 体表干湿状态
         * @return Builder
         */
        public BodySurfaceWetStatus.Builder setWetStatus(WetStatus wetStatus) {
            this.wetStatus = wetStatus;
            return this;
        }

        /**
         * 构建方法
         *
         * @return 体表干湿状态Schema
         */
        @Override
        public BodySurfaceWetStatus build() {
            // Every call returns a new instance holding the builder's current values.
            return new BodySurfaceWetStatus(this);
        }
    }
}
