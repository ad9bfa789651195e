/*
 * Carries one sample block as a timestamp plus lists of data points, peak and valley indexes and
 * amplitudes, and byte lists. They are filled either by the eight-argument constructor or by
 * setters. getRequest passes these references into a new RRISamplePointRequest and renames two of
 * them on the way. The request and this object therefore share the same list objects. No field is
 * checked or copied.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.atrial;

import com.huawei.hiresearch.sensorprosdk.datatype.rri.RRIBasicPoint;

import java.util.List;

public class RRISamplePointClone {
    private List<RRIBasicPoint> dataArray;
    private List<Integer> peakDataAmp;
    private List<Integer> peakDataIdxes;
    private List<Byte> sqiAf;
    private long timeStamp;
    private List<Integer> valleyDataAmp;
    private List<Integer> valleyDataIdxes;
    private List<Byte> waveClass;

    /**
     * The argument order differs from the field order: valley indexes come second and the point
     * list third. Positional calls must follow this signature, not the field list.
     */
    public RRISamplePointClone(long timeStamp, List<Integer> valleyDataIdxes, List<RRIBasicPoint> dataArray, List<Integer> valleyDataAmp, List<Integer> peakDataIdxes, List<Integer> peakDataAmp, List<Byte> sqiAf, List<Byte> waveClass) {
        this.timeStamp = timeStamp;
        this.valleyDataIdxes = valleyDataIdxes;
        this.dataArray = dataArray;
        this.valleyDataAmp = valleyDataAmp;
        this.peakDataIdxes = peakDataIdxes;
        this.peakDataAmp = peakDataAmp;
        this.sqiAf = sqiAf;
        this.waveClass = waveClass;
    }

    public List<RRIBasicPoint> getDataArray() {
        return this.dataArray;
    }

    public List<Integer> getPeakDataAmp() {
        return this.peakDataAmp;
    }

    public List<Integer> getPeakDataIdxes() {
        return this.peakDataIdxes;
    }

    /**
     * Builds a fresh request on each call. peakDataIdxes goes to setPeakDataArr and
     * valleyDataIdxes goes to setPeakIdxes, so on the request side those values are read with
     * getPeakDataArr and getPeakIdxes. The other six fields keep their names. Lists are passed by
     * reference, so later edits through either object show up in both.
     */
    public RRISamplePointRequest getRequest() {
        RRISamplePointRequest request = new RRISamplePointRequest();
        request.setDataArray(this.dataArray);
        request.setPeakDataAmp(this.peakDataAmp);
        request.setPeakDataArr(this.peakDataIdxes);
        request.setPeakIdxes(this.valleyDataIdxes);
        request.setSqiAf(this.sqiAf);
        request.setTimeStamp(this.timeStamp);
        request.setWaveClass(this.waveClass);
        request.setValleyDataAmp(this.valleyDataAmp);
        return request;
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

    public List<Integer> getValleyDataIdxes() {
        return this.valleyDataIdxes;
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

    public void setPeakDataIdxes(List<Integer> peakDataIdxes) {
        this.peakDataIdxes = peakDataIdxes;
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

    public void setValleyDataIdxes(List<Integer> valleyDataIdxes) {
        this.valleyDataIdxes = valleyDataIdxes;
    }

    public void setWaveClass(List<Byte> waveClass) {
        this.waveClass = waveClass;
    }

    /**
     * Leaves every list null and timeStamp at 0 until the setters run, and getRequest then passes
     * those nulls on.
     */
    public RRISamplePointClone() {
    }
}
