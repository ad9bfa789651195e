/*
 * Carries one sleep record as public fields tagged for sample id 10007, each with its own
 * KitDataField id; the int durations, counts and scores use dataType 1 and the two long sleep
 * timestamps use dataType 2. Fields can be filled directly or through the plain getters and
 * setters, and convert() then copies them into a common SleepData. The record's calendar date
 * comes from the inherited data start time, not from sleepStartTime.
 */
package com.huawei.hiresearch.sensor.model.bean.inner.health;

import com.huawei.hiresearch.common.model.health.SleepData;
import com.huawei.hiresearch.common.utli.DateUtil;
import com.huawei.hiresearch.sensor.annotation.KitDataField;
import com.huawei.hiresearch.sensor.annotation.KitDataSample;
import com.huawei.hiresearch.sensor.interfaces.IConvert;
import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceBasicData;

/**
 * 睡眠实体
 */
@KitDataSample(id = 10007)
public class InnerSleepData extends InnerDeviceBasicData implements IConvert {

    /**
     * Fields are public, so they can be set without the setters; each setter only assigns and does
     * no range check.
     */
    @KitDataField(dataType = 1, id = 44101)
    public int dreamTime;

    @KitDataField(dataType = 1, id = 44102)
    public int deepSleep;

    @KitDataField(dataType = 1, id = 44103)
    public int lightSleep;

    @KitDataField(dataType = 1, id = 44105)
    public int sleepTotalTime;

    @KitDataField(dataType = 1, id = 44106)
    public int deepSleepScore;

    @KitDataField(dataType = 1, id = 44107)
    public int wakeUpTimes;

    /**
     * Start and end of sleep are kept as long timestamps, the only fields here with dataType 2.
     */
    @KitDataField(dataType = 2, id = 44201)
    public long sleepStartTime;

    @KitDataField(dataType = 2, id = 44202)
    public long sleepEndTime;

    @KitDataField(dataType = 1, id = 44203)
    public int sleepScore;

    @KitDataField(dataType = 1, id = 44209)
    public int nightSleepTime;

    public int getDreamTime() {
        return dreamTime;
    }

    public void setDreamTime(int dreamTime) {
        this.dreamTime = dreamTime;
    }

    public int getDeepSleep() {
        return deepSleep;
    }

    public void setDeepSleep(int deepSleep) {
        this.deepSleep = deepSleep;
    }

    public int getLightSleep() {
        return lightSleep;
    }

    public void setLightSleep(int lightSleep) {
        this.lightSleep = lightSleep;
    }

    public int getSleepTotalTime() {
        return sleepTotalTime;
    }

    public void setSleepTotalTime(int sleepTotalTime) {
        this.sleepTotalTime = sleepTotalTime;
    }

    public int getDeepSleepScore() {
        return deepSleepScore;
    }

    public void setDeepSleepScore(int deepSleepScore) {
        this.deepSleepScore = deepSleepScore;
    }

    public int getWakeUpTimes() {
        return wakeUpTimes;
    }

    public void setWakeUpTimes(int wakeUpTimes) {
        this.wakeUpTimes = wakeUpTimes;
    }

    public long getSleepStartTime() {
        return sleepStartTime;
    }

    public void setSleepStartTime(long sleepStartTime) {
        this.sleepStartTime = sleepStartTime;
    }

    public long getSleepEndTime() {
        return sleepEndTime;
    }

    public void setSleepEndTime(long sleepEndTime) {
        this.sleepEndTime = sleepEndTime;
    }

    public int getSleepScore() {
        return sleepScore;
    }

    public void setSleepScore(int sleepScore) {
        this.sleepScore = sleepScore;
    }

    public int getNightSleepTime() {
        return nightSleepTime;
    }

    public void setNightSleepTime(int nightSleepTime) {
        this.nightSleepTime = nightSleepTime;
    }

    /**
     * Each call builds a new SleepData and leaves this object unchanged; device info from the base
     * class is not copied into the result.
     */
    @Override
    public SleepData convert() {
        SleepData sleepData = new SleepData();

        // The date follows getDataStartTime(), so if that base value and sleepStartTime differ,
        // the date is taken from the base value and sleepStartTime is only copied as a raw
        // timestamp below.
        sleepData.setDate(DateUtil.getIntDateFromTimeStamp(getDataStartTime()));
        sleepData.setEndTime(getSleepEndTime());
        sleepData.setStartTime(getSleepStartTime());
        sleepData.setSleepScore(getSleepScore());
        sleepData.setDeepSleep(getDeepSleep());
        sleepData.setLightSleep(getLightSleep());
        sleepData.setDreamTime(getDreamTime());
        sleepData.setNightSleepTime(getNightSleepTime());
        sleepData.setDeepSleepScore(getDeepSleepScore());
        sleepData.setWakeUpTimes(getWakeUpTimes());
        // All remaining values are copied one to one with no unit conversion.
        sleepData.setSleepTotalTime(getSleepTotalTime());

        return sleepData;
    }
}
