/*
 * Holds one block of results as plain mutable state: a start and end timestamp, lists of peak and
 * valley indexes and amplitudes, byte lists, a valley count and an overtime flag. Values go in
 * only through the setters and come back unchanged through the getters. Nothing is computed,
 * validated or copied. Every reference field stays null until its setter is called.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.atrial;

import com.huawei.hiresearch.sensorprosdk.datatype.rri.RRIBasicPoint;

import java.util.List;

public class RRI4sData {
    private List<RRIBasicPoint> accState;
    private long endTimestamp;
    private byte overTimeFlag;
    /**
     * peakAmpResult and peakIdxResult are separate lists with no size check between them. Code
     * that pairs them by position must compare their lengths itself, and the same holds for
     * valleyAmpResult and valleyIdxResult.
     */
    private List<Integer> peakAmpResult;
    private List<Integer> peakIdxResult;
    private List<Byte> sqiAf;
    private List<Byte> sqiOthers;
    private long startTimestamp;
    private List<Integer> valleyAmpResult;
    private List<Integer> valleyIdxResult;
    /**
     * valleyNum is a signed byte and is not tied to the size of the valley lists. A count of 200
     * stored with a cast reads back as -56, and valleyNum & 0xFF recovers 200.
     */
    private byte valleyNum;
    private List<Byte> waveClass;

    public RRI4sData() {
    }

    /**
     * Getters return the stored list itself, so a caller that edits it also changes this object's
     * state.
     */
    public List<RRIBasicPoint> getAccState() {
        return this.accState;
    }

    public long getEndTimestamp() {
        return this.endTimestamp;
    }

    public byte getOverTimeFlag() {
        return this.overTimeFlag;
    }

    public List<Integer> getPeakAmpResult() {
        return this.peakAmpResult;
    }

    public List<Integer> getPeakIdxResult() {
        return this.peakIdxResult;
    }

    public List<Byte> getSqiAf() {
        return this.sqiAf;
    }

    public List<Byte> getSqiOthers() {
        return this.sqiOthers;
    }

    public long getStartTimestamp() {
        return this.startTimestamp;
    }

    public List<Integer> getValleyAmpResult() {
        return this.valleyAmpResult;
    }

    public List<Integer> getValleyIdxResult() {
        return this.valleyIdxResult;
    }

    public byte getValleyNum() {
        return this.valleyNum;
    }

    public List<Byte> getWaveClass() {
        return this.waveClass;
    }

    public void setAccState(List<RRIBasicPoint> accState) {
        this.accState = accState;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public void setOverTimeFlag(byte overTimeFlag) {
        this.overTimeFlag = overTimeFlag;
    }

    public void setPeakAmpResult(List<Integer> peakAmpResult) {
        this.peakAmpResult = peakAmpResult;
    }

    public void setPeakIdxResult(List<Integer> peakIdxResult) {
        this.peakIdxResult = peakIdxResult;
    }

    public void setSqiAf(List<Byte> sqiAf) {
        this.sqiAf = sqiAf;
    }

    public void setSqiOthers(List<Byte> sqiOthers) {
        this.sqiOthers = sqiOthers;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setValleyAmpResult(List<Integer> valleyAmpResult) {
        this.valleyAmpResult = valleyAmpResult;
    }

    public void setValleyIdxResult(List<Integer> valleyIdxResult) {
        this.valleyIdxResult = valleyIdxResult;
    }

    public void setValleyNum(byte valleyNum) {
        this.valleyNum = valleyNum;
    }

    public void setWaveClass(List<Byte> waveClass) {
        this.waveClass = waveClass;
    }
}
