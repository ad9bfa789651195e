package com.huawei.hiresearch.sensorprosdk.datatype.ppg;

import java.util.List;

/**
 *
 * PPG Raw Data
 *
 */
public class PPGBasicPoint {
    /**
     * Timestamp of the first value of DataArray in the list
     *
     */
    private long sysTick;

    /**
     * List of sampled PPG values
     *
     */
    private List<Integer> dataArray;

    /**
     * Get PPG sampled data list
     *
     */
    public List<Integer> getDataArray() {
        // sysTick is the time of the first element only; the time of each later sample is not
        // stored here.
        return dataArray;
    }

    /**
     * Get first value timestamp
     *
     */
    public long getSysTick() {
        return sysTick;
    }

    /**
     * Set DataArray
     *
     */
    public void setDataArray(List<Integer> dataArray) {
        this.dataArray = dataArray;
    }

    /**
     * Set SysTick
     *
     */
    public void setSysTick(long sysTick) {
        this.sysTick = sysTick;
    }

    @Override
    public String toString() {
        // Output is sysTick followed by each value, each with a trailing comma; a null element
        // prints as "null".
        StringBuilder sb = new StringBuilder();
        sb.append(sysTick).append(",");
        // Throws NullPointerException if dataArray was never set.
        for (Integer basic : dataArray) {
            sb.append(basic).append(",");
        }

        return sb.toString();
    }
}
