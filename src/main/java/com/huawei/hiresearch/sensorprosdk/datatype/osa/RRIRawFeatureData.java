package com.huawei.hiresearch.sensorprosdk.datatype.osa;

/**
 * RRI Raw Feature Data
 */
public class RRIRawFeatureData {

    /**
     * Counter address, which is the index of an address storing RRI data
     *
     */
    private int cnt;

    /**
     * Start point sampling time
     *
     */
    private long startTimeStamp;


    /**
     * RRI list, which stores the sampled RRI data
     *
     */
    private int[] rriDatas;

    /**
     * Signal quality results
     *
     */
    private int[] sqiResults;

    /**
     * Get counter address
     *
     */
    public int getCnt() {
        return cnt;
    }

    /**
     * Get RRI list
     *
     */
    public int[] getRriDatas() {
        // The array itself is returned, not a copy, so changes made by the caller show up in this
        // object and in toString.
        return rriDatas;
    }

    /**
     * Get signal quality results
     *
     */
    public int[] getSqiResults() {
        return sqiResults;
    }

    /**
     * Get start point sampling time
     *
     */
    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    /**
     * Set counter address
     *
     * @param cnt Index of an address storing RRI data
     */
    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    /**
     * Set RRI list
     *
     * @param rriDatas RRI list, which stores the sampled RRI data
     */
    public void setRriDatas(int[] rriDatas) {
        // The reference is stored as given; the caller must not reuse the array for later samples.
        this.rriDatas = rriDatas;
    }

    /**
     * Set signal quality results
     *
     */
    public void setSqiResults(int[] sqiResults) {
        this.sqiResults = sqiResults;
    }

    /**
     *
     * Set start point sampling time
     *
     */
    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    @Override
    public String toString() {
        // Output is comma separated with a trailing comma: cnt, start time, every SQI value, then
        // every RRI value. For cnt 3, time 1000, SQI {1,2} and RRI {800} it gives
        // "3,1000,1,2,800,".
        StringBuffer sb = new StringBuffer();
        sb.append(cnt).append(",");
        sb.append(startTimeStamp).append(",");
        // Throws NullPointerException if sqiResults or rriDatas was never set, since neither array
        // is checked for null.
        for (int b : sqiResults) {
            sb.append(b).append(",");
        }
        for (int b : rriDatas) {
            sb.append(b).append(",");
        }
        return sb.toString();
    }
}
