/*
 * Holds one day's activity totals, keyed by an integer date kept in the base class, and converts
 * them into a single DailyWorkout. convert builds a PhysicalActivity with no activity type,
 * carrying the calories, distance and steps. Intensity is stored and exposed but not used by
 * convert.
 */
package com.huawei.hiresearch.common.model.sport;


import android.text.TextUtils;

import com.huawei.hiresearch.common.convertor.IMetadataConvertExt;
import com.huawei.hiresearch.common.model.base.BaseData;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.sports.PhysicalActivity;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.KcalUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.LengthUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.standardfields.unitvalues.StepUnitValue;
import com.huawei.hiresearch.common.model.metadata.schemas.units.KcalUnit;
import com.huawei.hiresearch.common.model.metadata.schemas.units.LengthUnit;
import com.huawei.hiresearch.common.model.metadata.schemas.units.StepUnit;
import com.huawei.hiresearch.common.model.metadata.sport.DailyWorkout;
import com.huawei.hiresearch.sensorprosdk.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class SportSumData extends BaseData implements IMetadataConvertExt {
    private int steps;
    private int distance;
    private int calories;  //卡路里数据，换算为千卡时除以1000
    private int intensity;

    public SportSumData() {
    }

    /**
     * The date goes to the base class; convert later parses its decimal digits with the pattern
     * yyyyMMdd to get the record time.
     */
    public SportSumData(int date, int steps, int distance, int calories, int intensity) {
        super(date);
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
        this.intensity = intensity;
    }

    public int getSteps() {
        return steps;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalories() {
        return calories;
    }

    public int getIntensity() {
        return intensity;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    @Override
    public List<DailyWorkout> convert(String featureId) {
        ArrayList<DailyWorkout> workouts = new ArrayList<>();
        // Calories are divided by 1000 and rounded to whole kilocalories, so 123456 becomes 123.0
        // and 1500 becomes 2.0. Distance is widened to double and labelled metres.
        PhysicalActivity physicalActivity = new PhysicalActivity.Builder(null)
                .setCaloriesBurned(new KcalUnitValue((Math.round(getCalories() / 1000.0f) * 1.0), KcalUnit.KILOCALORIE))
                .setDistance(new LengthUnitValue<>(distance * 1.0, LengthUnit.METER))
                .setStep(new StepUnitValue(getSteps(), StepUnit.STEPS_OF_UNIT))
                .build();
        DailyWorkout workout = new DailyWorkout(physicalActivity);
        // Concatenating with an empty string turns the integer date into the text that TimeUtils
        // parses with the yyyyMMdd pattern.
        workout.setRecordtime(TimeUtils.parseTime("" + getDate(), "yyyyMMdd"));
        workout.setExternalid(getExternalId());
        // The unique id is the feature id followed by the date digits; a null or empty feature id
        // leaves it unset.
        if (!TextUtils.isEmpty(featureId)) {
            workout.setUniqueid(new StringBuilder(featureId).append(getDate()).toString());
        }
        workouts.add(workout);
        return workouts;
    }
}
