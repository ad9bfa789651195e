/*
 * Same pairing of RRI and PPG lists as AtrialHistoryInfo, but using this package's clone point
 * types and private fields; it can be built empty and filled through setters, or built in one
 * call.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.atrial;

import java.util.List;

/**
 * clone
 *
 */
public class AtrialHistoryInfoClone {
    private List<RRISamplePointClone> rriList;
    private List<PPGSamplePointClone> ppgList;

    public AtrialHistoryInfoClone(){

    }

    public List<PPGSamplePointClone> getPpgList() {
        return ppgList;
    }

    public List<RRISamplePointClone> getRriList() {
        return rriList;
    }

    public void setPpgList(List<PPGSamplePointClone> ppgList) {
        this.ppgList = ppgList;
    }

    public void setRriList(List<RRISamplePointClone> rriList) {
        this.rriList = rriList;
    }

    /**
     * Keeps both list references as passed; null is accepted for either.
     */
    public AtrialHistoryInfoClone(List<RRISamplePointClone> rriList, List<PPGSamplePointClone> ppgList) {
        this.rriList = rriList;
        this.ppgList = ppgList;
    }


}
