/*
 * System metadata named "SleepEpisode" at the default version "1", wrapping one SleepStatistics
 * object under the field name statisticData.
 */
package com.huawei.hiresearch.common.model.metadata.health;

import com.huawei.hiresearch.common.annotation.metadata.HiResearchMetadata;
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.SleepStatistics;

/**
 * 睡眠元数据
 */
@HiResearchMetadata(name = "SleepEpisode", isSystemMeta = true)
public class SleepEpisode extends HiResearchBaseMetadata {
    /**
     * 睡眠统计
     */
    private SleepStatistics statisticData;

    /**
     * statisticData stays null until setStatisticData is called.
     */
    public SleepEpisode() {
    }

    public SleepStatistics getStatisticData() {
        return statisticData;
    }

    public void setStatisticData(SleepStatistics statisticData) {
        this.statisticData = statisticData;
    }
}
