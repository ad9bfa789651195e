/*
 * Upload metadata for one blood glucose record, registered as system metadata named "BloodGlucose"
 * with the default version "1".
 */
package com.huawei.hiresearch.common.model.metadata.health;

import com.huawei.hiresearch.common.annotation.metadata.HiResearchMetadata;
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;

/**
 * 血糖元数据
 */
@HiResearchMetadata(name = "BloodGlucose", isSystemMeta = true)
public class BloodGlucose extends HiResearchBaseMetadata {
    /**
     * 血糖
     */
    private com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.BloodGlucose bloodGlucose;

    public BloodGlucose() {
    }

    /**
     * The fully qualified type keeps the schema BloodGlucose apart from this class, which has the
     * same simple name.
     */
    public com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.BloodGlucose getBloodGlucose() {
        return bloodGlucose;
    }

    public void setBloodGlucose(com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.BloodGlucose bloodGlucose) {
        this.bloodGlucose = bloodGlucose;
    }
}
