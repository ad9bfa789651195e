/*
 * System metadata named "HeartRate" at the default version "1", wrapping a single schema HeartRate
 * that has the same simple name.
 */
package com.huawei.hiresearch.common.model.metadata.health;

import com.huawei.hiresearch.common.annotation.metadata.HiResearchMetadata;
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;

/**
 * 心率元数据
 */
@HiResearchMetadata(name = "HeartRate", isSystemMeta = true)
public class HeartRate extends HiResearchBaseMetadata {
    /**
     * 心率
     */
    private com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.HeartRate heartrate;

    public HeartRate() {
    }

    /**
     * The accessors keep the field name heartrate as it stands and use the fully qualified schema
     * type to avoid the name clash.
     */
    public com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.HeartRate getHeartrate() {
        return heartrate;
    }

    public void setHeartrate(com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.HeartRate heartrate) {
        this.heartrate = heartrate;
    }
}
