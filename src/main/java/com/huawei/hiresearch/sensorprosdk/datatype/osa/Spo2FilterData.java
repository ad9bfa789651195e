package com.huawei.hiresearch.sensorprosdk.datatype.osa;

/**
 * SpO2 filtered view data together with its average. spo2Data has no accessor here, so it keeps
 * its default null.
 */
public class Spo2FilterData {
    /**
     * SpO2 data length
     *
     */
    private int spo2DataLen;

    /**
     * Start point sampling time
     *
     */
    private long startTimeStamp;

    /**
     * SpO2 data
     **/
    private int[] spo2Data;

    /**
     * Filtered SpO2 view data
     **/
    private int[] spo2ViewData;

    /**
     * Average of the filtered SpO2 view data
     **/

    private int spo2ViewAvgData;

    /**
     * Get SpO2 data length
     **/
    public int getSpo2DataLen() {
        return spo2DataLen;
    }

    /**
     * Get average SpO2 view data
     **/
    public int getSpo2ViewAvgData() {
        return spo2ViewAvgData;
    }

    /**
     * Returns the stored array itself; callers that change it also change what toString prints.
     */
    public int[] getSpo2ViewData() {
        return spo2ViewData;
    }

    /**
     * Get start point sampling time
     *
     */

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    /**
     * Set SpO2 data length
     **/
    public void setSpo2DataLen(int spo2DataLen) {
        this.spo2DataLen = spo2DataLen;
    }

    public void setSpo2ViewAvgData(int spo2ViewAvgData) {
        this.spo2ViewAvgData = spo2ViewAvgData;
    }

    /**
     * Set SpO2 view data
     *
     */
    public void setSpo2ViewData(int[] spo2ViewData) {
        this.spo2ViewData = spo2ViewData;
    }

    /**
     * Set start point sampling time
     **/
    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    @Override
    public String toString() {
        // Output is length and start time, then each view value followed by a comma. The average
        // value is left out.
        StringBuffer sb = new StringBuffer();
        sb.append(spo2DataLen).append(",");
        sb.append(startTimeStamp).append(",");

        // This null check lets toString run before the view data is set, giving only "len,time,".
        if (spo2ViewData != null) {
            for (int b : spo2ViewData) {
                sb.append(b).append(",");
            }
        }

        return sb.toString();
    }
}
