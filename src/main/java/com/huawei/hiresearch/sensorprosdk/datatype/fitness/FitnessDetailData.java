package com.huawei.hiresearch.sensorprosdk.datatype.fitness;

import com.huawei.hiresearch.sensorprosdk.utils.ResultUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This is fitness detail data class
 */
public class FitnessDetailData {
    /**
     * Both lists start empty and are only ever appended to or cleared, so repeated add calls
     * accumulate across batches until clear is called.
     */
    private List<SamplePoint> sampleList = new ArrayList<>();
    private List<StatusPoint> statusList = new ArrayList<>();

    /**
     * Package add the sample list
     *
     * @param sampleList The detail sample data list
     */
    public void addSampleList(List<SamplePoint> sampleList) {
        // No null check here, unlike addStatusList; a null argument makes addAll throw
        // NullPointerException.
        this.sampleList.addAll(sampleList);
    }

    /**
     * Package add the status list
     *
     * @param statusList The detail status data list
     */
    public void addStatusList(List<StatusPoint> statusList) {
        // A null status list is ignored, leaving existing entries untouched.
        if (statusList != null) {
            this.statusList.addAll(statusList);
        }
    }

    /**
     * Package clear the cache data
     */
    public void clear() {
        this.sampleList.clear();
        this.statusList.clear();
    }

    /**
     * Get the detail data
     *
     * @return the detail sample point list
     */
    public List<SamplePoint> getSampleList() {
        // Returns whatever ResultUtils.commonFunc yields for the internal list.
        return ResultUtils.commonFunc(this.sampleList);
    }

    /**
     * Get the status data
     *
     * @return the detail status point list
     */
    public List<StatusPoint> getStatusList() {
        return ResultUtils.commonFunc(this.statusList);
    }
}
