/*
 * Metadata record for a single workout, annotated as SingleWorkout system metadata. Its one
 * PhysicalActivity stays null until setPhysicalActivity is called, because the only constructor
 * takes no arguments.
 */
package com.huawei.hiresearch.common.model.metadata.sport;

import com.huawei.hiresearch.common.annotation.metadata.HiResearchMetadata;
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.sports.PhysicalActivity;

/**
 * 单次运动元数据
 */
@HiResearchMetadata(name = "SingleWorkout", isSystemMeta = true)
public class SingleWorkout extends HiResearchBaseMetadata {
    /**
     * 单次运动
     */
    private PhysicalActivity physicalActivity;

    public SingleWorkout() {
    }

    public PhysicalActivity getPhysicalActivity() {
        return physicalActivity;
    }

    /**
     * Stores the reference as given with no checks; null clears the activity.
     */
    public void setPhysicalActivity(PhysicalActivity physicalActivity) {
        this.physicalActivity = physicalActivity;
    }
}
