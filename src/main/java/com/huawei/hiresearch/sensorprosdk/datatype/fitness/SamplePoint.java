package com.huawei.hiresearch.sensorprosdk.datatype.fitness;

import com.huawei.hiresearch.sensorprosdk.utils.ResultUtils;

import java.util.Date;

/**
 * This is SamplePoint class
 */
public class SamplePoint {
    private long timeStamp;
    private int type;
    private int value;

    /**
     * Instantiates a new Sample point.
     *
     * @param type The data type(DataType). Value maybe FitnessDataType.HW_FITNESS_DATA_XXX.
     * @param value The data value.
     */
    public SamplePoint(int type, int value) {
        // The timestamp starts at 0 until setTimeStamp is called, so an unset point prints as the
        // epoch start.
        this.timeStamp = 0;
        // Type is expected to be one of the FitnessDataType codes; the constructor does not
        // validate it.
        this.type = type;
        this.value = value;
    }

    /**
     * Get the timestamp in SamplePoint,unit is second; used with power-on time and current time adjustment
     *
     * @return second in SamplePoint
     */
    public long getTimeStamp() {
        return ResultUtils.commonFunc(timeStamp);
    }

    /**
     * Get the type in SamplePoint. Value maybe FitnessDataType.HW_FITNESS_DATA_XXX.
     *
     * @return type in SamplePoint
     */
    public int getType() {
        return ResultUtils.commonFunc(type);
    }

    /**
     * Get the value in SamplePoint. If type is FitnessDataType.HW_FITNESS_DATA_XXX, the value is the specific value.
     * If type is Duration, the value need to be decode.
     *
     * @return value in SamplePoint
     * @see Duration
     */
    public int getValue() {
        // For a duration type, the raw int returned here is still encoded and must be decoded into
        // a Duration by the caller.
        return ResultUtils.commonFunc(value);
    }

    /**
     * Set the timestamp in SamplePoint,unit is second; used with power-on time and current time adjustment
     *
     * @param timeStamp second in SamplePoint
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = ResultUtils.commonFunc(timeStamp);
    }

    /**
     * Set the type in SamplePoint. Value maybe FitnessDataType.HW_FITNESS_DATA_XXX.
     *
     * @param type type in SamplePoint
     */
    public void setType(int type) {
        this.type = ResultUtils.commonFunc(type);
    }

    /**
     * Set the value in SamplePoint. If type is FitnessDataType.HW_FITNESS_DATA_XXX, the value is the specific value.
     * If type is Duration, the value need to be decode.
     *
     * @param value value in SamplePoint
     * @see Duration
     */
    public void setValue(int value) {
        this.value = ResultUtils.commonFunc(value);
    }

    @Override
    public String toString() {
        return "Sample{" +
                "timeStamp=" + new Date(timeStamp*1000) +
                ", type=" + type +
                ", value=" + value +
                '}';
    }
}
