/*
 * Sleep summary record holding deep, light and awake minutes, total sleep minutes, the number of
 * wake-ups, and sleep start and end times noted in seconds, each tagged with a KitDataField id.
 * The sleep start and end are kept apart from the inherited data start and end times. convert uses
 * the inherited start time only for the date, and the sleep fields for the result's start and end.
 */
package com.huawei.hiresearch.sensor.model.bean.inner.health;

import com.huawei.hiresearch.common.model.health.SleepData;
import com.huawei.hiresearch.common.utli.DateUtil;
import com.huawei.hiresearch.sensor.annotation.KitDataField;
import com.huawei.hiresearch.sensor.annotation.KitDataSample;
import com.huawei.hiresearch.sensor.interfaces.IConvert;
import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceBasicData;

/**
 * 睡眠数据。
 */
@KitDataSample(id = 44000)
public class InnerCommonSleepData extends InnerDeviceBasicData implements IConvert {
    /**
     * 深睡时长 （分钟)
     */
    @KitDataField(id = 44001, dataType = 1)
    public int deepSleep;

    /**
     * 浅睡时长 （分钟)
     */
    @KitDataField(id = 44002, dataType = 1)
    public int lightSleep;

    /**
     * 醒来持续时间 （分钟)
     */
    @KitDataField(id = 44003, dataType = 1)
    public int wakeUpDuration;

    /**
     * 睡眠总时长（分钟)
     */
    @KitDataField(id = 44004, dataType = 1)
    public int sleepTotalTime;

    /**
     * 醒来总次数
     */
    @KitDataField(id = 44005, dataType = 1)
    public int wakeUpTimes;

    /**
     * 睡眠开始时间 单位s
     */
    @KitDataField(id = 44006, dataType = 2)
    public long sleepStartTime;

    /**
     * 睡眠结束时间 单位s
     */
    @KitDataField(id = 44007, dataType = 2)
    public long sleepEndTime;

    public int getDeepSleep() {
        return deepSleep;
    }

    public int getLightSleep() {
        return lightSleep;
    }

    public int getWakeUpDuration() {
        return wakeUpDuration;
    }

    public int getSleepTotalTime() {
        return sleepTotalTime;
    }

    public int getWakeUpTimes() {
        return wakeUpTimes;
    }

    public long getSleepStartTime() {
        return sleepStartTime;
    }

    public long getSleepEndTime() {
        return sleepEndTime;
    }

    public void setDeepSleep(int deepSleep) {
        this.deepSleep = deepSleep;
    }

    public void setLightSleep(int lightSleep) {
        this.lightSleep = lightSleep;
    }

    public void setWakeUpDuration(int wakeUpDuration) {
        this.wakeUpDuration = wakeUpDuration;
    }

    public void setSleepTotalTime(int sleepTotalTime) {
        this.sleepTotalTime = sleepTotalTime;
    }

    public void setWakeUpTimes(int wakeUpTimes) {
        this.wakeUpTimes = wakeUpTimes;
    }

    public void setSleepStartTime(long sleepStartTime) {
        this.sleepStartTime = sleepStartTime;
    }

    public void setSleepEndTime(long sleepEndTime) {
        this.sleepEndTime = sleepEndTime;
    }

    /**
     * Creates a SleepData whose date DateUtil derives from the inherited data start time. It then
     * copies deep sleep, light sleep, total time and the wake-up count. The sleep start and end
     * times are passed unchanged, so they keep the seconds unit noted on their fields.
     */
    @Override
    public SleepData convert() {
        SleepData sleepData = new SleepData();
        sleepData.setDate(DateUtil.getIntDateFromTimeStamp(getDataStartTime()));
        sleepData.setDeepSleep(getDeepSleep());
        sleepData.setLightSleep(getLightSleep());
        sleepData.setSleepTotalTime(getSleepTotalTime());
        sleepData.setWakeUpTimes(getWakeUpTimes());
        // Start and end are taken from sleepStartTime and sleepEndTime, not from the inherited
        // dataStartTime and dataEndTime, so the two pairs may hold different values.
        sleepData.setStartTime(getSleepStartTime());
        sleepData.setEndTime(getSleepEndTime());
        return sleepData;
    }
}
