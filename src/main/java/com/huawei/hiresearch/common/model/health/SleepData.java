/*
 * Holds one night's sleep summary in minutes, plus the start and end times from the duration base
 * class, and builds one SleepEpisode from it. convert decides which values count as missing and
 * passes those as null into the SleepStatistics builder. It then stamps the episode with a record
 * time parsed from the yyyyMMdd date and a unique id made of package name plus date.
 */
package com.huawei.hiresearch.common.model.health;

import android.text.TextUtils;

import com.huawei.hiresearch.common.convertor.IMetadataConvertExt;
import com.huawei.hiresearch.common.model.base.BaseDurationData;
import com.huawei.hiresearch.common.model.metadata.health.SleepEpisode;
import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.TimeFrame;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.health.SleepStatistics;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.DurationUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.units.DurationUnit;
import com.huawei.hiresearch.sensorprosdk.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class SleepData extends BaseDurationData implements IMetadataConvertExt {
    /**
     * 总睡眠分钟数
     */
    private int nightSleepTime;
    /**
     * 不含白天补觉的睡眠分钟数
     */
    private int sleepTotalTime;
    /**
     * 睡眠得分
     */
    private int sleepScore;
    /**
     * 浅睡分钟数
     */
    private int lightSleep;
    /**
     * 深睡分钟数
     */
    private int deepSleep;
    /**
     * REM总时长
     */
    private int dreamTime;
    /**
     * 深睡得分
     */
    private int deepSleepScore;
    /**
     * 夜间醒来次数
     */
    private int wakeUpTimes;

    /**
     * Returns a one-element list. All durations are sent as minutes.
     */
    @Override
    public List<SleepEpisode> convert(String packageName) {
        ArrayList<SleepEpisode> data = new ArrayList<>();
        SleepEpisode sleepEpisode = new SleepEpisode();
        TimeFrame startTimeFrame = new TimeFrame(getStartTime());
        TimeFrame endTimeFrame = new TimeFrame(getEndTime());
        // If either the start or the end time is 0, both time frames are dropped together, so the
        // builder never gets only one of them.
        if (getStartTime() == 0 || getEndTime() == 0) {
            startTimeFrame = null;
            endTimeFrame = null;
        }
        // Light and deep sleep become null only when REM, deep and light are all zero. For
        // example, light 0, deep 0 and REM 30 still sends 0 minutes of light and deep sleep.
        boolean isNull = getDreamTime() == 0 && getDeepSleep() == 0 && getLightSleep() == 0;
        // REM time and sleep score become null on their own when they are not positive. Total
        // sleep and the count of awakenings are always sent. Day sleep is the total minus the
        // night-only figure, for example 480 - 450 = 30 minutes. Nothing clamps the difference, so
        // it is negative when the night-only figure is larger.
        SleepStatistics.Builder builder = new SleepStatistics.Builder(startTimeFrame, endTimeFrame)
            .setLightSleepTime(
                isNull ? null : new DurationUnitValue<>(getLightSleep(), DurationUnit.MINUTE))
            .setDeepSleepTime(
                isNull ? null : new DurationUnitValue<>(getDeepSleep(), DurationUnit.MINUTE))
            .setDreamTime(getDreamTime() > 0 ?
                new DurationUnitValue<>(getDreamTime(), DurationUnit.MINUTE) : null)
            .setAllSleepTime(new DurationUnitValue<>(getNightSleepTime(), DurationUnit.MINUTE))
            .setDaySleepTime(new DurationUnitValue<>(getNightSleepTime() - getSleepTotalTime(),
                DurationUnit.MINUTE))
            .setSleepScore(getSleepScore() > 0 ? getSleepScore() : null)
            .setNumberOfAwakenings(getWakeUpTimes());
        sleepEpisode.setStatisticData(builder.build());
        sleepEpisode.setExternalid(getExternalId());
        //day
        sleepEpisode
            .setRecordtime(TimeUtils.parseTime(getDate() + "", "yyyyMMdd"));
        // With a null or empty package name, the unique id stays unset.
        if (!TextUtils.isEmpty(packageName)) {
            sleepEpisode.setUniqueid(packageName + getDate());
        }
        data.add(sleepEpisode);
        return data;
    }

    public int getDeepSleep() {
        return deepSleep;
    }

    /**
     * The deep-sleep score is stored and exposed, but convert does not pass it to the builder.
     */
    public int getDeepSleepScore() {
        return deepSleepScore;
    }

    public int getDreamTime() {
        return dreamTime;
    }

    public int getLightSleep() {
        return lightSleep;
    }

    public int getNightSleepTime() {
        return nightSleepTime;
    }

    public int getSleepScore() {
        return sleepScore;
    }

    public int getSleepTotalTime() {
        return sleepTotalTime;
    }

    public int getWakeUpTimes() {
        return wakeUpTimes;
    }

    public void setDeepSleep(int deepSleep) {
        this.deepSleep = deepSleep;
    }

    public void setDeepSleepScore(int deepSleepScore) {
        this.deepSleepScore = deepSleepScore;
    }

    public void setDreamTime(int dreamTime) {
        this.dreamTime = dreamTime;
    }

    public void setLightSleep(int lightSleep) {
        this.lightSleep = lightSleep;
    }

    public void setNightSleepTime(int nightSleepTime) {
        this.nightSleepTime = nightSleepTime;
    }

    public void setSleepScore(int sleepScore) {
        this.sleepScore = sleepScore;
    }

    public void setSleepTotalTime(int sleepTotalTime) {
        this.sleepTotalTime = sleepTotalTime;
    }

    public void setWakeUpTimes(int wakeUpTimes) {
        this.wakeUpTimes = wakeUpTimes;
    }
}
