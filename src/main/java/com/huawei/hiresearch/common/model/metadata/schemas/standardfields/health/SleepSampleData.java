/*
 * Holds one sleep status sample as a Measure subtype, built only through its nested Builder. The
 * Builder takes the status in its constructor, allows replacing it with setSleepStatus, and copies
 * it into a new instance on build. getSchemaId reports the fixed
 * standard_sleepdata/SleepStatistics id, a schema name that differs from the class name, and
 * fastjson leaves it out of the output.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hiresearch.common.model.metadata.schemas.base.Measure;
import com.huawei.hiresearch.common.model.metadata.schemas.base.SchemaId;

/** 睡眠信息。 */
public class SleepSampleData extends Measure {

    /** Schema ID。 */
    public static final SchemaId SCHEMA_ID = new SchemaId("standard_sleepdata", "SleepStatistics");

    /** 睡眠状态。 */
    private DescriptiveSleepStatus sleepStatus;

    /**
     * 构造方法
     *
     * @param sleepSampleDataBuilder
     */
    private SleepSampleData(SleepSampleData.Builder sleepSampleDataBuilder) {

        // Measure gets the builder before the status is copied, and a null status passes through
        // unchecked.
        super(sleepSampleDataBuilder);

        this.sleepStatus = sleepSampleDataBuilder.sleepStatus;
    }

    /**
     * The schema id here is SleepStatistics, not SleepSampleData, and serialize = false hides it
     * from fastjson.
     */
    @Override
    @JSONField(serialize = false)
    public SchemaId getSchemaId() {
        return SCHEMA_ID;
    }

    /**
     * get sleepStatus
     * @return sleepStatus
     */
    public DescriptiveSleepStatus getSleepStatus() {
        return sleepStatus;
    }

    /** SleepStatistics Builder类。 */
    public static class Builder extends Measure.Builder<SleepSampleData, SleepSampleData.Builder> {

        /** 睡眠状态。 */
        private DescriptiveSleepStatus sleepStatus;

        /**
         * Builder的构造方法
         *
         * @param sleepStatus 睡眠状态
         */
        public Builder(DescriptiveSleepStatus sleepStatus) {

            this.sleepStatus = sleepStatus;
        }

        /**
         * set sleepStatus
         * @param sleepStatus sleepStatus
         * @return builder
         */
        public SleepSampleData.Builder setSleepStatus(DescriptiveSleepStatus sleepStatus) {

            this.sleepStatus = sleepStatus;
            return this;
        }

        @Override
        public SleepSampleData build() {
            // Each call creates a new instance from the current status.
            return new SleepSampleData(this);
        }
    }
}
