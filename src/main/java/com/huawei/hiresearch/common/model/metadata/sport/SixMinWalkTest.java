/*
 * Holds the results of a six-minute walk test as system metadata, registered through
 * HiResearchMetadata under the name SixMinWalkTest and version 1. Each measurement is stored in a
 * type that carries its own unit: a time frame for the walk, heart-rate values for the maximum,
 * minimum and average, then steps, distance and kilocalories. Getters and setters only store and
 * return references, without range checks or checks between fields, so any field not set stays
 * null. toString lists every field and then appends the base class's text, so inherited values
 * appear in the same output.
 */
package com.huawei.hiresearch.common.model.metadata.sport;

import com.huawei.hiresearch.common.annotation.metadata.HiResearchMetadata;
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;
import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.TimeFrame;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.HeartRateUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.KcalUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.LengthUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.StepUnitValue;

/**
 * 体能-6分钟走测试的实体类
 *
 */
@HiResearchMetadata(isSystemMeta = true, name = "SixMinWalkTest", version = "1")
public class SixMinWalkTest extends HiResearchBaseMetadata {
    private TimeFrame walkTime; //走路时间，包括开始和结束时间。
    private HeartRateUnitValue maxHeartRate; // 记录最大心跳
    private HeartRateUnitValue minHeartRate; // 记录最小心跳
    private HeartRateUnitValue avgHeartRate; // 记录平均心跳
    private StepUnitValue step; // 记录步数
    private LengthUnitValue distance; // 走的距离
    private KcalUnitValue caloriesBurned; // 千卡路里的消耗。

    public HeartRateUnitValue getAvgHeartRate() {
        return avgHeartRate;
    }

    public KcalUnitValue getCaloriesBurned() {
        return caloriesBurned;
    }

    public LengthUnitValue getDistance() {
        return distance;
    }

    public HeartRateUnitValue getMaxHeartRate() {
        return maxHeartRate;
    }

    public HeartRateUnitValue getMinHeartRate() {
        return minHeartRate;
    }

    public StepUnitValue getStep() {
        return step;
    }

    public TimeFrame getWalkTime() {
        return walkTime;
    }

    public void setAvgHeartRate(HeartRateUnitValue avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public void setCaloriesBurned(KcalUnitValue caloriesBurned) {
        this.caloriesBurned = caloriesBurned;
    }

    public void setDistance(LengthUnitValue distance) {
        this.distance = distance;
    }

    public void setMaxHeartRate(HeartRateUnitValue maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public void setMinHeartRate(HeartRateUnitValue minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public void setStep(StepUnitValue step) {
        this.step = step;
    }

    public void setWalkTime(TimeFrame walkTime) {
        this.walkTime = walkTime;
    }

    @Override
    public String toString() {
        // Each field is printed through its own toString, and null for fields never set; the text
        // from super.toString follows the closing brace.
        return "SixMinWalkTest{" +
                "walkTime=" + walkTime +
                ", maxHeartRate=" + maxHeartRate +
                ", minHeartRate=" + minHeartRate +
                ", avgHeartRate=" + avgHeartRate +
                ", step=" + step +
                ", distance=" + distance +
                ", caloriesBurned=" + caloriesBurned +
                "} " + super.toString();
    }
}
