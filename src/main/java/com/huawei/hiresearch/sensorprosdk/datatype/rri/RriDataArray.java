/*
 * Holds one timestamped group of RriDataPoint values together with motion-state and PPG-state
 * lists and their counts. The counts and length are set separately from the lists, so nothing here
 * keeps them equal to the list sizes.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.rri;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName RriDataArray
 * 该类用于保存一组RRI数据及其运动状态和PPG状态。
 */
public class RriDataArray {
    /**
     * Reported as rriNumber by toString; it is a separate integer and is not computed from
     * rriData.
     */
    private int length;
    private List<Integer> motionState;
    private int motionStateNumber;
    private List<Integer> ppgState;
    /**
     * Stored and read back, but not included in the toString output.
     */
    private int ppgStateNumber;
    private List<RriDataPoint> rriData;
    private long timeStamp;

    public int getLength() {
        return length;
    }

    public List<Integer> getMotionState() {
        return motionState;
    }

    public int getMotionStateNumber() {
        return motionStateNumber;
    }

    public List<Integer> getPpgState() {
        return ppgState;
    }

    public int getPpgStateNumber() {
        return ppgStateNumber;
    }

    public List<RriDataPoint> getRriData() {
        return rriData;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setMotionState(List<Integer> motionState) {
        this.motionState = motionState;
    }

    public void setMotionStateNumber(int motionStateNumber) {
        this.motionStateNumber = motionStateNumber;
    }

    public void setPpgState(List<Integer> ppgState) {
        this.ppgState = ppgState;
    }

    public void setPpgStateNumber(int ppgStateNumber) {
        this.ppgStateNumber = ppgStateNumber;
    }

    public void setRriData(List<RriDataPoint> rriData) {
        this.rriData = rriData;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        // Splits the points into two parallel lists, so the output shows all RRI values and then
        // all SQI values at matching positions. Example: points (800,90) and (810,95) print
        // rriData=[800, 810] and sqiData=[90, 95]; a null rriData gives two empty lists.
        List<Integer> rriList = new ArrayList<>();
        List<Integer> sqiList = new ArrayList<>();
        if (rriData != null) {
            for (RriDataPoint data : rriData) {
                rriList.add(data.getRriValue());
                sqiList.add(data.getSqiValue());
            }
        }
        // The output is labelled RRISamplePoint4Custom rather than with this class's name.
        return "RRISamplePoint4Custom{" +
                "timeStamp=" + timeStamp +
                ", rriNumber=" + length +
                ", motionStateNumber=" + motionStateNumber +
                ", rriData=" + rriList +
                ", sqiData=" + sqiList +
                ", motionState=" + motionState +
                ", ppgState=" + ppgState +
                '}';
    }
}
