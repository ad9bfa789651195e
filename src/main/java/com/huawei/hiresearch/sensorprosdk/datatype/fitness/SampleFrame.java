package com.huawei.hiresearch.sensorprosdk.datatype.fitness;

import com.huawei.hiresearch.sensorprosdk.utils.ResultUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This is SampleFrame class
 */
public class SampleFrame {
    private long timeStamp;
    /**
     * Never null after construction, but setDataRawSample replaces it with whatever commonFunc
     * returns for the argument.
     */
    private List<SamplePoint> dataRawSample;

    /**
     * Instantiates a new Sample frame.
     */
    public SampleFrame() {
        // Zero means the frame time was never set.
        timeStamp = 0;
        dataRawSample = new ArrayList<SamplePoint>();
    }

    /**
     * Get sample point list
     *
     * @return the sample point list
     */
    public List<SamplePoint> getDataRawSample() {
        return ResultUtils.commonFunc(this.dataRawSample);
    }

    /**
     * Get timestamp in SampleFrame,unit is second; used with power-on time and current time adjustment
     *
     * @return second in SampleFrame
     */
    public long getTimeStamp() {
        // Seconds, not milliseconds; multiply by 1000 before building a java.util.Date.
        return ResultUtils.commonFunc(this.timeStamp);
    }

    /**
     * Set sample point list
     *
     * @param dataRawSample the data raw sample list
     */
    public void setDataRawSample(List<SamplePoint> dataRawSample) {
        // The list passed in is handed to ResultUtils.commonFunc and the result is stored, not
        // appended to the current samples.
        this.dataRawSample = ResultUtils.commonFunc(dataRawSample);
    }

    /**
     * Set timestamp in SampleFrame,unit is second; used with power-on time and current time adjustment
     *
     * @param timeStamp second in SampleFrame
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = ResultUtils.commonFunc(timeStamp);
    }
}
