/*
 * Holds one filter output: a running heart rate, a list of filtered ECG values as Doubles and a
 * quality value, set either at construction or through setters.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.custom;

import java.util.List;

public class EcgFilterResBuffer {
    /**
     * The three fields have package access, so other classes in this package can read and write
     * them without going through the accessors.
     */
    int runTimeHeartRate;
    List<Double> ecgFilterRes;
    int ecgFilterQuality;

    /**
     * Leaves the list null and both ints at 0.
     */
    public EcgFilterResBuffer() {

    }

    public EcgFilterResBuffer(int runTimeHeartRate, List<Double> ecgFilterRes, int ecgFilterQuality) {
        this.runTimeHeartRate = runTimeHeartRate;
        // Stores the caller's list reference without copying it, so later changes the caller makes
        // to that list show up through getEcgFilterRes.
        this.ecgFilterRes = ecgFilterRes;
        this.ecgFilterQuality = ecgFilterQuality;
    }

    public int getEcgFilterQuality() {
        return ecgFilterQuality;
    }

    public List<Double> getEcgFilterRes() {
        return ecgFilterRes;
    }

    public int getRunTimeHeartRate() {
        return runTimeHeartRate;
    }

    public void setEcgFilterQuality(int ecgFilterQuality) {
        this.ecgFilterQuality = ecgFilterQuality;
    }

    public void setEcgFilterRes(List<Double> ecgFilterRes) {
        this.ecgFilterRes = ecgFilterRes;
    }

    public void setRunTimeHeartRate(int runTimeHeartRate) {
        this.runTimeHeartRate = runTimeHeartRate;
    }
}
