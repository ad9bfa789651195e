/*
 * Metadata record for one day's workout summary, annotated with the name DailyWorkout and flagged
 * as system metadata. It holds one PhysicalActivity, which stays null unless passed to the
 * constructor or setter.
 */
package com.huawei.hiresearch.common.model.metadata.sport;

import com.huawei.hiresearch.common.annotation.metadata.HiResearchMetadata;
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.sports.PhysicalActivity;

/**
 * 每日运动元数据
 */
@HiResearchMetadata(name = "DailyWorkout", isSystemMeta = true)
public class DailyWorkout extends HiResearchBaseMetadata {
    /**
     * 当日运动汇总
     */
    private PhysicalActivity physicalActivity;

    public DailyWorkout() {
    }

    /**
     * Stores the reference as given; passing null leaves the same state as the no-arg constructor.
     */
    public DailyWorkout(PhysicalActivity physicalActivity) {
        this.physicalActivity = physicalActivity;
    }

    public PhysicalActivity getPhysicalActivity() {
        return physicalActivity;
    }

    public void setPhysicalActivity(PhysicalActivity physicalActivity) {
        this.physicalActivity = physicalActivity;
    }
}
