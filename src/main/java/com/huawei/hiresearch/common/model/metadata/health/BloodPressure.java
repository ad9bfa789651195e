/*
 * System metadata named "BloodPressure" at the default version "1". It pairs a blood pressure
 * schema value with a pulse reading, and both stay null until set.
 */
package com.huawei.hiresearch.common.model.metadata.health;

import com.huawei.hiresearch.common.annotation.metadata.HiResearchMetadata;
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.HeartRateUnitValue;

/**
 * 血压元数据
 */
@HiResearchMetadata(name = "BloodPressure", isSystemMeta = true)
public class BloodPressure extends HiResearchBaseMetadata {
    /**
     * 血压
     */
    private com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.BloodPressure bloodpressure;

    /**
     * 测量时的脉搏
     */
    private HeartRateUnitValue<?> heartRate;

    public BloodPressure() {
    }

    /**
     * The getter and setter keep the field's lower-case name bloodpressure, unlike the heartRate
     * pair, and use the fully qualified schema type to avoid the name clash.
     */
    public com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.BloodPressure getBloodpressure() {
        return bloodpressure;
    }

    public void setBloodpressure(com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.BloodPressure bloodpressure) {
        this.bloodpressure = bloodpressure;
    }

    /**
     * The wildcard accepts a HeartRateUnitValue of any type argument.
     */
    public HeartRateUnitValue<?> getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(HeartRateUnitValue<?> heartRate) {
        this.heartRate = heartRate;
    }
}
