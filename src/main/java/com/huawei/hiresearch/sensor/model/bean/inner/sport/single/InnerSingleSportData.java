/*
 * Carries the summary of one exercise session as public fields and copies it into a
 * SingleSportData through convert. Every metric except type is tagged with KitDataField, which
 * pairs a key string with a dataType; in this class dataType is 1 for int fields, 3 for double
 * fields and 4 for float fields. convert reads the start time, end time and device info inherited
 * from InnerDeviceBasicData, so those must be filled before it is called.
 */
package com.huawei.hiresearch.sensor.model.bean.inner.sport.single;

import com.huawei.hiresearch.common.model.sport.SingleSportData;
import com.huawei.hiresearch.common.utli.DateUtil;
import com.huawei.hiresearch.sensor.annotation.KitDataField;
import com.huawei.hiresearch.sensor.interfaces.IConvert;
import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceBasicData;
import com.huawei.hiresearch.sensor.model.bean.inner.base.InnerDeviceInfo;

/**
 * The fields are public and also have getters and setters, so values can be set by direct
 * assignment or by a setter; convert reads them only through the getters.
 */
public class InnerSingleSportData extends InnerDeviceBasicData implements IConvert {

    /** 运动类型 */
    public int type;

    /** 总距离 */
    @KitDataField(dataType = 1, key = "total_distance")
    public int distance;

    /** 总卡路里 */
    @KitDataField(dataType = 1, key = "total_calories")
    public int calories;

    /** 总时间 */
    @KitDataField(dataType = 1, key = "total_time")
    public int totalTime;

    /** 平均速度 */
    @KitDataField(dataType = 3, key = "average_speed")
    public double avgSpeed;

    /** 平均配速 */
    @KitDataField(dataType = 4, key = "average_pace")
    public float avgPace;

    /** 平均步频 */
    @KitDataField(dataType = 1, key = "average_step_rate")
    public int avgStepRage;

    /** 步幅 */
    @KitDataField(dataType = 3, key = "step_distance")
    public double stepDistance;

    /** 总步数 */
    @KitDataField(dataType = 1, key = "step")
    public int step;

    /** 平均心率 */
    @KitDataField(dataType = 1, key = "average_heart_rate")
    public int avgHeartRate;

    /** 上升沉降 */
    @KitDataField(dataType = 4, key = "total_altitude")
    public float totalAltitude;

    /** 下降深度 */
    @KitDataField(dataType = 4, key = "total_descent")
    public float totalDescent;


    /**
     * Leaves every metric, including type, at zero, so a workout built this way converts with type
     * 0 unless setType is called.
     */
    public InnerSingleSportData() {
    }

    public int getAvgHeartRate() {
        return avgHeartRate;
    }

    public float getAvgPace() {
        return avgPace;
    }

    public double getAvgSpeed() {
        return avgSpeed;
    }

    public int getAvgStepRage() {
        return avgStepRage;
    }

    public int getCalories() {
        return calories;
    }

    public int getDistance() {
        return distance;
    }

    public int getStep() {
        return step;
    }

    public double getStepDistance() {
        return stepDistance;
    }

    public float getTotalAltitude() {
        return totalAltitude;
    }

    public float getTotalDescent() {
        return totalDescent;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getType() {
        return type;
    }

    public void setAvgHeartRate(int avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public void setAvgPace(float avgPace) {
        this.avgPace = avgPace;
    }

    public void setAvgSpeed(double avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setAvgStepRage(int avgStepRage) {
        this.avgStepRage = avgStepRage;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setStepDistance(double stepDistance) {
        this.stepDistance = stepDistance;
    }

    public void setTotalAltitude(float totalAltitude) {
        this.totalAltitude = totalAltitude;
    }

    public void setTotalDescent(float totalDescent) {
        this.totalDescent = totalDescent;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets only type; the metric fields stay zero until assigned, so converting right after this
     * constructor gives zeros for distance, calories and the rest.
     */
    public InnerSingleSportData(int type) {
        this.type = type;
    }

    /**
     * Builds a new SingleSportData on each call, so later changes to this object do not reach a
     * result that was already returned.
     */
    @Override
    public SingleSportData convert() {
        SingleSportData data = new SingleSportData();

        // The calendar date comes from the start timestamp alone, so a session that runs past
        // midnight is dated by the day it began.
        data.setDate(DateUtil.getIntDateFromTimeStamp(getDataStartTime()));
        data.setStartTime(getDataStartTime());
        data.setEndTime(getDataEndTime());

        InnerDeviceInfo deviceInfo = getDeviceInfo();
        // Without device info, the three device fields are not set and keep whatever defaults
        // SingleSportData gives them; the time and metric fields are still copied.
        if (deviceInfo != null) {
            data.setDeviceUniqueCode(deviceInfo.getDeviceUniqueCode());
            data.setDeviceName(deviceInfo.getDeviceName());
            data.setDeviceModel(deviceInfo.getDeviceModel());
        }

        // Each metric is copied one to one with no unit conversion or range check, so zero or
        // negative values pass through unchanged.
        data.setType(getType());
        data.setDistance(getDistance());
        data.setCalories(getCalories());
        data.setTotalTime(getTotalTime());
        data.setAvgSpeed(getAvgSpeed());
        data.setAvgPace(getAvgPace());
        data.setAvgStepRage(getAvgStepRage());
        data.setStepDistance(getStepDistance());
        data.setStep(getStep());
        data.setAvgHeartRate(getAvgHeartRate());
        data.setTotalAltitude(getTotalAltitude());
        data.setTotalDescent(getTotalDescent());

        return data;
    }

}
