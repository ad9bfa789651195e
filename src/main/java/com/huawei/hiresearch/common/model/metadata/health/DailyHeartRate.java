/*
 * System metadata named "DailyHeartRate" at the default version "1". It holds three heart rate
 * readings of a day, each a HeartRateUnitValue with any type argument.
 */
package com.huawei.hiresearch.common.model.metadata.health;

import com.huawei.hiresearch.common.annotation.metadata.HiResearchMetadata;
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.HeartRateUnitValue;

/**
 * 每日心率元数据
 */
@HiResearchMetadata(name = "DailyHeartRate", isSystemMeta = true)
public class DailyHeartRate extends HiResearchBaseMetadata {
    /**
     * 最高心率
     */
    private HeartRateUnitValue<?> maxHeartRate;

    /**
     * 最低心率
     */
    private HeartRateUnitValue<?> minHeartRate;

    /**
     * 静息心率
     */
    private HeartRateUnitValue<?> restHeartRate;

    /**
     * All three readings start null and may be set in any order.
     */
    public DailyHeartRate() {
    }

    public HeartRateUnitValue<?> getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(HeartRateUnitValue<?> maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public HeartRateUnitValue<?> getMinHeartRate() {
        return minHeartRate;
    }

    public void setMinHeartRate(HeartRateUnitValue<?> minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    /**
     * Nothing ties the three readings together; for example, the minimum is not checked to be at
     * most the maximum.
     */
    public HeartRateUnitValue<?> getRestHeartRate() {
        return restHeartRate;
    }

    public void setRestHeartRate(HeartRateUnitValue<?> restHeartRate) {
        this.restHeartRate = restHeartRate;
    }
}
