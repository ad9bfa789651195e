package com.huawei.hiresearch.sensorprosdk.datatype.fitness;

import com.huawei.hiresearch.sensorprosdk.utils.ResultUtils;

/**
 * This is TodayMotionData class
 */
public class TodayMotionData {
    /**
     * A day max step
     */
    public static final int ONE_DAY_MAX_STEP = 999999;

    /**
     * A day max distance
     */
    public static final int ONE_DAY_MAX_DISTANCE = 999900000;

    /**
     * A day max calorie
     */
    public static final int ONE_DAY_MAX_CALORIE = 999990000;

    /**
     * Calorie is in cal and distance in cm; the ONE_DAY_MAX limits are not applied by these
     * setters.
     */
    private int calorie;
    private int distance;
    private int motion_type;
    private int step;

    /**
     * Instantiates a new Today motion data.
     */
    public TodayMotionData() {
        // All totals start at 0, and motion type 0 matches FitnessSportType.HW_FITNESS_SPORT_ALL.
        calorie = 0;
        distance = 0;
        motion_type = 0;
        step = 0;
    }

    /**
     * Get calorie in TodayMotionData,unit is cal.
     *
     * @return calorie in TodayMotionData
     */
    public int getCalorie() {
        return ResultUtils.commonFunc(this.calorie);
    }

    /**
     * Get distance in TodayMotionData,unit is cm.
     *
     * @return cm in TodayMotionData
     */
    public int getDistance() {
        return ResultUtils.commonFunc(this.distance);
    }

    /**
     * Get motion type(sport type) in TodayMotionData.
     *
     * @return motion type in TodayMotionData
     */
    public int getMotion_type() {
        return ResultUtils.commonFunc(this.motion_type);
    }

    /**
     * Get step in TodayMotionData.
     *
     * @return step in TodayMotionData
     */
    public int getStep() {
        return ResultUtils.commonFunc(this.step);
    }

    /**
     * Set calorie in TodayMotionData,unit is cal.
     *
     * @param calorie calorie in TodayMotionData
     */
    public void setCalorie(int calorie) {
        // Any int is stored as given; values above ONE_DAY_MAX_CALORIE (999990000) are not clamped
        // here.
        this.calorie = ResultUtils.commonFunc(calorie);
    }

    /**
     * Set distance in TodayMotionData,unit is cm.
     *
     * @param distance distance in TodayMotionData
     */
    public void setDistance(int distance) {
        // Stored in cm, so ONE_DAY_MAX_DISTANCE of 999900000 cm is 9999 km.
        this.distance = ResultUtils.commonFunc(distance);
    }

    /**
     * Set motion type(sport type) in TodayMotionData.
     *
     * @param motion_type motion type in TodayMotionData
     */
    public void setMotion_type(int motion_type) {
        this.motion_type = ResultUtils.commonFunc(motion_type);
    }

    /**
     * Set step in TodayMotionData.
     *
     * @param step step in TodayMotionData
     */
    public void setStep(int step) {
        // Not capped at ONE_DAY_MAX_STEP (999999) by this setter.
        this.step = ResultUtils.commonFunc(step);
    }

    @Override
    public String toString() {
        // The label printed is DataTotalMotion, not the class name.
        return "DataTotalMotion{" +
                "motion_type=" + motion_type +
                ", step=" + step +
                ", calorie=" + calorie +
                ", distance=" + distance +
                '}';
    }
}
