/*
 * Mutable holder with eight fields, set one by one through setters; RRISamplePointClone.getRequest
 * is the code that fills it. No constructor is declared, so Java supplies a no-argument one and
 * the fields start as null or 0. Each setter stores the reference it is given, and each getter
 * returns it.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.atrial;

import com.huawei.hiresearch.sensorprosdk.datatype.rri.RRIBasicPoint;

import java.util.List;

public class RRISamplePointRequest {
    private List<RRIBasicPoint> dataArray;
    private List<Integer> peakDataAmp;
    /**
     * Filled from the clone's peakDataIdxes, while peakIdxes below receives the clone's
     * valleyDataIdxes. These are the request-side names for those lists.
     */
    private List<Integer> peakDataArr;
    private List<Integer> peakIdxes;
    private List<Byte> sqiAf;
    private long timeStamp;
    private List<Integer> valleyDataAmp;
    private List<Byte> waveClass;

    public List<RRIBasicPoint> getDataArray() {
        return this.dataArray;
    }

    public List<Integer> getPeakDataAmp() {
        return this.peakDataAmp;
    }

    public List<Integer> getPeakDataArr() {
        return this.peakDataArr;
    }

    public List<Integer> getPeakIdxes() {
        return this.peakIdxes;
    }

    public List<Byte> getSqiAf() {
        return this.sqiAf;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public List<Integer> getValleyDataAmp() {
        return this.valleyDataAmp;
    }

    public List<Byte> getWaveClass() {
        return this.waveClass;
    }

    public void setDataArray(List<RRIBasicPoint> dataArray) {
        this.dataArray = dataArray;
    }

    public void setPeakDataAmp(List<Integer> peakDataAmp) {
        this.peakDataAmp = peakDataAmp;
    }

    public void setPeakDataArr(List<Integer> peakDataArr) {
        this.peakDataArr = peakDataArr;
    }

    public void setPeakIdxes(List<Integer> peakIdxes) {
        this.peakIdxes = peakIdxes;
    }

    public void setSqiAf(List<Byte> sqiAf) {
        this.sqiAf = sqiAf;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setValleyDataAmp(List<Integer> valleyDataAmp) {
        this.valleyDataAmp = valleyDataAmp;
    }

    public void setWaveClass(List<Byte> waveClass) {
        this.waveClass = waveClass;
    }
}
