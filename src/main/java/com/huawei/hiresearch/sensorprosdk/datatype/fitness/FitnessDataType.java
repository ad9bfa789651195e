package com.huawei.hiresearch.sensorprosdk.datatype.fitness;

/**
 * This is fitness data type class
 */
public class FitnessDataType {
    /**
     * Unknown data type
     */
    public static final int HW_FITNESS_DATA_UNKONW = -1;

    /**
     * Steps data type
     */
    public static final int HW_FITNESS_DATA_STEPS = 1;

    /**
     * Calories data type
     */
    public static final int HW_FITNESS_DATA_CALORIES = 2;

    /**
     * Distance data type
     */
    public static final int HW_FITNESS_DATA_DISTANCE = 3;

    /**
     * Duration data type
     */
    public static final int HW_FITNESS_DATA_DURATION = 4;

    /**
     * Height data type
     */
    public static final int HW_FITNESS_DATA_HEIGHT = 5;

    /**
     * The heart rate for rest period.
     */
    public static final int HW_FITNESS_DATA_REST_HR = 6;

    /**
     * The heart rate for moving period.
     */
    public static final int HW_FITNESS_DATA_SPORT_HR = 7;

    /**
     * Offset for file
     */
    public static final int DATA_TYPE_OFFSET = 1000;
}
