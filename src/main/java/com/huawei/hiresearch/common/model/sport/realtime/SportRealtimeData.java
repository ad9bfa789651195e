/*
 * Holds one real-time sport sample and turns it into metadata records through convert. Values come
 * in through the setters or the five-argument constructor. convert reads them together with the
 * timestamp and external id inherited from RealTimeBase and wraps them in a single
 * SingleWorkoutProcessDetail. Altitude, pace, sport state, total descent and total steps are
 * stored and printed by toString, but they are not carried into the converted record.
 */
package com.huawei.hiresearch.common.model.sport.realtime;

import android.text.TextUtils;

import com.huawei.hiresearch.common.convertor.IMetadataConvertExt;
import com.huawei.hiresearch.common.model.base.RealTimeBase;
import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.UnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.sports.PhysicalActivity;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.HeartRateUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.KcalUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.LengthUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.SpeedUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.units.KcalUnit;
import com.huawei.hiresearch.common.model.metadata.schemas.units.LengthUnit;
import com.huawei.hiresearch.common.model.metadata.schemas.units.SpeedUnit;
import com.huawei.hiresearch.common.model.metadata.sport.SingleWorkoutProcessDetail;

import java.util.ArrayList;
import java.util.List;

public class SportRealtimeData extends RealTimeBase implements IMetadataConvertExt {
    /**
     * Kept as a double, unlike the integer counters, and reached only through its getter, setter
     * and toString.
     */
    private double altitude;

    /**
     * 消耗的卡路里
     */
    private int calorie;

    /**
     * Passed to convert as a length tagged in metres.
     */
    private int distance;

    /**
     * 运动时长
     */
    private int duration;

    /**
     * 心率
     */
    private int heartRate;

    /**
     * 配速
     */
    private int pace;

    /**
     * 速度
     */
    private int speed;

    /**
     * 运动状态
     */
    private int sportState;

    /**
     * 步频
     */
    private int stepRate;

    /**
     * 累计攀高
     */
    private int totalCreep;

    /**
     * 累计降低
     */
    private float totalDescent;

    /**
     * 总步数
     */
    private int totalSteps;

    /**
     * Leaves every value at zero, and convert still builds a record from those zeros.
     */
    public SportRealtimeData() {
    }

    /**
     * Returns a new list on each call, and it holds exactly one record whatever projectId is.
     */
    @Override
    public java.util.List<SingleWorkoutProcessDetail> convert(String projectId) {
        java.util.List<SingleWorkoutProcessDetail> workoutList = new ArrayList<>();
        SingleWorkoutProcessDetail processDetail = new SingleWorkoutProcessDetail();
        // The activity's time frame starts at the sample's timestamp and ends at that timestamp
        // plus duration, so both must be in the same unit. Distance and climb are tagged as
        // metres, speed as metres per second, calories with the CALORIE unit, and step rate with a
        // literal per-minute label.
        PhysicalActivity physicalActivity = new PhysicalActivity.Builder(null)
                .setDistance(new LengthUnitValue<>(getDistance(),LengthUnit.METER))
                .setTimeFrame(getTimeStamp(),getTimeStamp()+duration)
                .setHeartRate(new HeartRateUnitValue<>(getHeartRate()))
                .setSpeed(new SpeedUnitValue(getSpeed(),SpeedUnit.METER_PER_SECOND))
                .setWalkRate(new UnitValue<>(stepRate,"步/分"))
                .setClimbHeight(new LengthUnitValue<>(totalCreep,LengthUnit.METER))
                .setCaloriesBurned(new KcalUnitValue((double) calorie,KcalUnit.CALORIE)).build();
        // The record time repeats the sample timestamp and the external id comes from the base
        // class, so both should be set before convert is called.
        processDetail.setPhysicalActivity(physicalActivity);
        processDetail.setRecordtime(getTimeStamp());
        processDetail.setExternalid(getExternalId());
        // The unique id is set only for a non-empty projectId and is that id with the timestamp
        // appended; e.g. "p1" with timestamp 1000 gives "p11000". For null or empty input the
        // record gets no unique id.
        if(!TextUtils.isEmpty(projectId)){
            String uniqueId = new StringBuilder(projectId).append(getTimeStamp()).toString();
            processDetail.setUniqueid(uniqueId);
        }
        workoutList.add(processDetail);
        return workoutList;
    }

    public double getAltitude() {
        return altitude;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getPace() {
        return pace;
    }

    /**
     * The speed is stored as an integer and widened to float here, so this getter and
     * setSpeed(int) use different types.
     */
    public float getSpeed() {
        return speed;
    }

    public int getSportState() {
        return sportState;
    }

    public int getStepRate() {
        return stepRate;
    }

    public int getTotalCreep() {
        return totalCreep;
    }

    public float getTotalDescent() {
        return totalDescent;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setSportState(int sportState) {
        this.sportState = sportState;
    }

    public void setStepRate(int stepRate) {
        this.stepRate = stepRate;
    }

    public void setTotalCreep(int totalCreep) {
        this.totalCreep = totalCreep;
    }

    public void setTotalDescent(float totalDescent) {
        this.totalDescent = totalDescent;
    }

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }

    /**
     * Lists all twelve sport fields but neither the inherited timestamp nor the external id.
     */
    @Override
    public String toString() {
        return "SportRealtimeData{" +
                "sportState=" + sportState +
                ", distance=" + distance +
                ", duration=" + duration +
                ", heartRate=" + heartRate +
                ", speed=" + speed +
                ", calorie=" + calorie +
                ", pace=" + pace +
                ", altitude=" + altitude +
                ", totalSteps=" + totalSteps +
                ", stepRate=" + stepRate +
                ", totalCreep=" + totalCreep +
                ", totalDescent=" + totalDescent +
                '}';
    }

    /**
     * Sets only the five given values; every other counter stays at zero until its setter is
     * called.
     */
    public SportRealtimeData(int sportState, int distance, int duration, int heartRate, int speed) {
        this.sportState = sportState;
        this.distance = distance;
        this.duration = duration;
        this.heartRate = heartRate;
        this.speed = speed;
    }
}
