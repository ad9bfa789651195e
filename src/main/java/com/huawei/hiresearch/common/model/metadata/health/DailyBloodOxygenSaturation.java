/*
 * System metadata named "DailyBloodOxygenSaturation" at the default version "1". It stores three
 * readings for a day, each as a UnitValue that pairs a value with its unit.
 */
package com.huawei.hiresearch.common.model.metadata.health;

import com.huawei.hiresearch.common.annotation.metadata.HiResearchMetadata;
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;
import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.UnitValue;

/**
 * 每日血氧饱和度元数据
 */
@HiResearchMetadata(name = "DailyBloodOxygenSaturation", isSystemMeta = true)
public class DailyBloodOxygenSaturation extends HiResearchBaseMetadata {
    /**
     * 最高血氧
     */
    private UnitValue<?, ?> maxOxygenSaturation;

    /**
     * 最低血氧
     */
    private UnitValue<?, ?> minOxygenSaturation;

    /**
     * 平均血氧
     */
    private UnitValue<?, ?> avgOxygenSaturation;

    /**
     * All three values start null.
     */
    public DailyBloodOxygenSaturation() {
    }

    /**
     * Both type arguments are wildcards, so values and units of any type can be stored. No unit is
     * enforced, and nothing checks one field against the other two, for example that the minimum
     * is at most the maximum.
     */
    public UnitValue<?, ?> getMaxOxygenSaturation() {
        return maxOxygenSaturation;
    }

    public void setMaxOxygenSaturation(UnitValue<?, ?> maxOxygenSaturation) {
        this.maxOxygenSaturation = maxOxygenSaturation;
    }

    public UnitValue<?, ?> getMinOxygenSaturation() {
        return minOxygenSaturation;
    }

    public void setMinOxygenSaturation(UnitValue<?, ?> minOxygenSaturation) {
        this.minOxygenSaturation = minOxygenSaturation;
    }

    public UnitValue<?, ?> getAvgOxygenSaturation() {
        return avgOxygenSaturation;
    }

    public void setAvgOxygenSaturation(UnitValue<?, ?> avgOxygenSaturation) {
        this.avgOxygenSaturation = avgOxygenSaturation;
    }
}
