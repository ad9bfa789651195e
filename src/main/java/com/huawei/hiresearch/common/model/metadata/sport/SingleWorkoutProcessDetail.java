/*
 * Metadata record annotated as SingleWorkoutProcessDetail system metadata, where each instance
 * carries one sample taken during a workout as a PhysicalActivity. There is only a no-arg
 * constructor, so the sample is set through the setter.
 */
package com.huawei.hiresearch.common.model.metadata.sport;

import com.huawei.hiresearch.common.annotation.metadata.HiResearchMetadata;
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.sports.PhysicalActivity;

/**
 * 运动过程明细元数据
 */
@HiResearchMetadata(name = "SingleWorkoutProcessDetail", isSystemMeta = true)
public class SingleWorkoutProcessDetail extends HiResearchBaseMetadata {
    /**
     * 运动过程中的一个采样
     */
    private PhysicalActivity physicalActivity;

    public SingleWorkoutProcessDetail() {
    }

    public PhysicalActivity getPhysicalActivity() {
        return physicalActivity;
    }

    public void setPhysicalActivity(PhysicalActivity physicalActivity) {
        this.physicalActivity = physicalActivity;
    }
}
