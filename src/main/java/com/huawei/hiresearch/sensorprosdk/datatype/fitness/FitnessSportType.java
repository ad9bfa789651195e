package com.huawei.hiresearch.sensorprosdk.datatype.fitness;

/**
 * This is fitness sport type getMotionType class
 */
public class FitnessSportType {
    /**
     * All type
     */
    public static final int HW_FITNESS_SPORT_ALL = 0;

    /**
     * Walk type
     */
    public static final int HW_FITNESS_SPORT_WALK = 1;

    /**
     * Run type
     */
    public static final int HW_FITNESS_SPORT_RUN = 2;

    /**
     * Climb type
     */
    public static final int HW_FITNESS_SPORT_CLIMB = 3;

    /**
     * Ride type
     */
    public static final int HW_FITNESS_SPORT_RIDE = 4;

    /**
     * Stand still type. Similar with sedentary
     */
    public static final int HW_FITNESS_SPORT_STAND = 5;

    /**
     * Swim type.
     */
    public static final int HW_FITNESS_SPORT_SWIM = 9;
}
