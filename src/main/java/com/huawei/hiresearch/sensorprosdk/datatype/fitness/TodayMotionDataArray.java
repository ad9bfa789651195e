package com.huawei.hiresearch.sensorprosdk.datatype.fitness;

import com.huawei.hiresearch.sensorprosdk.utils.ResultUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This is TodayMotionData array class
 */
public class TodayMotionDataArray {
    /**
     * There is no setter, so entries can only be added through the list returned by the getter.
     */
    private List<TodayMotionData> dataTotalMotions;

    /**
     * Instantiates a new Today motion data array.
     */
    public TodayMotionDataArray() {
        // Starts empty, so a fresh array yields an empty list rather than null.
        dataTotalMotions = new ArrayList<TodayMotionData>();
    }

    /**
     * Get today motion data list
     *
     * @return the today motion data list
     */
    public List<TodayMotionData> getDataTotalMotions() {
        return ResultUtils.commonFunc(this.dataTotalMotions);
    }
}
