/*
 * Represents one exercise session from a device, with its start and end times coming from the base
 * class. It holds totals for sport type, distance, heart rate, calories, duration, steps, cadence,
 * pace, speed, stride and altitude. convert turns the session into a one-item list holding a
 * SingleWorkout whose PhysicalActivity is built from these fields, with unit scaling along the
 * way. convertTypeName maps the numeric sport type to an ActivityType for that activity. Pace,
 * stride and total descent are stored and exposed but are not passed into the workout.
 */
package com.huawei.hiresearch.common.model.sport;


import android.text.TextUtils;

import com.huawei.hiresearch.common.convertor.IMetadataConvertExt;
import com.huawei.hiresearch.common.model.base.BaseDeviceDurationData;
import com.huawei.hiresearch.common.model.metadata.schemas.basictypes.UnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.enums.ActivityType;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.sports.PhysicalActivity;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.DurationUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.HeartRateUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.KcalUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.LengthUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.SpeedUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.StepUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.units.DurationUnit;
import com.huawei.hiresearch.common.model.metadata.schemas.units.KcalUnit;
import com.huawei.hiresearch.common.model.metadata.schemas.units.LengthUnit;
import com.huawei.hiresearch.common.model.metadata.schemas.units.SpeedUnit;
import com.huawei.hiresearch.common.model.metadata.schemas.units.StepUnit;
import com.huawei.hiresearch.common.model.metadata.sport.SingleWorkout;

import java.util.ArrayList;
import java.util.List;

/**
 * 单次运动
 *
 */
public class SingleSportData extends BaseDeviceDurationData implements IMetadataConvertExt {

    /**
     * A numeric code read by convertTypeName; only three values map to an activity.
     */
    protected int type;  //运动类型
    protected int distance;  //总距离，米
    protected int avgHeartRate;  //平均心率
    protected int calories;  //消耗卡路里数
    protected int totalTime;  //总时长毫秒
    protected int step;  //总步数
    /**
     * Passed on as a plain UnitValue labelled "steps/min", not through a typed unit enum.
     */
    protected int avgStepRage;  //平均步频
    protected float avgPace;  //平均配速
    /**
     * convert multiplies this by 1000 and casts the result to float for the speed value.
     */
    protected double avgSpeed;  //平均速度
    protected double stepDistance;  //步幅
    protected float totalAltitude;  //累计海拔上升高度
    protected float totalDescent;  //累计海拔下降高度


    /**
     * Builds a new list on each call holding exactly one workout, with its record time set to the
     * session start.
     */
    @Override
    public List<SingleWorkout> convert(String featureId) {
        ArrayList<SingleWorkout> workouts = new ArrayList<>();
        SingleWorkout workout = new SingleWorkout();
        workout.setRecordtime(getStartTime());
        // Speed is multiplied by 1000 and labelled metres per second, so 2.5 becomes 2500.0.
        // Calories are cast to double under the CALORIE unit. Altitude is divided by 10, so 1234
        // becomes 123.4 metres. Milliseconds are divided by 1000, so 90000 becomes 90.0 seconds.
        // An unknown type reaches the builder as null.
        workout.setPhysicalActivity(new PhysicalActivity.Builder(convertTypeName(type))
                .setTimeFrame(getStartTime(), getEndTime())
                .setDistance(new LengthUnitValue<>(getDistance(), LengthUnit.METER))
                .setHeartRate(new HeartRateUnitValue<>(getAvgHeartRate()))
                .setSpeed(new SpeedUnitValue((float) (getAvgSpeed() * 1000), SpeedUnit.METER_PER_SECOND))
                .setCaloriesBurned(new KcalUnitValue((double) getCalories(), KcalUnit.CALORIE))
                .setClimbHeight(new LengthUnitValue<>(getTotalAltitude() / 10.0, LengthUnit.METER))
                .setStep(new StepUnitValue(getStep(), StepUnit.STEPS_OF_UNIT))
                .setWalkRate(new UnitValue<>(getAvgStepRage(), "steps/min"))
                .setDuration(new DurationUnitValue<>(getTotalTime() / 1000.0, DurationUnit.SECOND))
                .build());
        workout.setExternalid(getExternalId());
        // The unique id is the feature id followed by the start time, so feature "abc" with start
        // 1000 gives "abc1000". A null or empty feature id leaves the unique id unset.
        if (!TextUtils.isEmpty(featureId)) {
            workout.setUniqueid(new StringBuilder(featureId).append(getStartTime()).toString());
        }
        workouts.add(workout);
        return workouts;
    }

    /**
     * Codes 30005, 30006 and 30007 map to walking, running and cycling; any other code yields
     * null, which convert passes straight to the PhysicalActivity builder.
     */
    private ActivityType convertTypeName(int spotID) {
        switch (spotID) {
            //步行
            case 30005:
                return ActivityType.WALKING;
            //跑步
            case 30006:
                return ActivityType.RUNNING;
            // 骑行
            case 30007:
                return ActivityType.CYCLING;
            default:
                return null;
        }
    }

    public int getType() {
        return type;
    }

    public int getDistance() {
        return distance;
    }

    public int getAvgHeartRate() {
        return avgHeartRate;
    }

    public int getCalories() {
        return calories;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getStep() {
        return step;
    }

    public int getAvgStepRage() {
        return avgStepRage;
    }

    public float getAvgPace() {
        return avgPace;
    }

    public double getAvgSpeed() {
        return avgSpeed;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setAvgHeartRate(int avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setAvgStepRage(int avgStepRage) {
        this.avgStepRage = avgStepRage;
    }

    public void setAvgPace(float avgPace) {
        this.avgPace = avgPace;
    }

    public void setAvgSpeed(double avgSpeed) {
        this.avgSpeed = avgSpeed;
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
}
