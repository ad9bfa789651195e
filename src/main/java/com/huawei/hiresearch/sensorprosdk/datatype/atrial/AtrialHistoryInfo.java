/*
 * Pairs a list of RRI sample points with a list of PPG sample points, both types from other
 * packages; the fields have package access, and the lists are shared by reference.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.atrial;

import com.huawei.hiresearch.sensorprosdk.datatype.ppg.PPGSamplePoint;
import com.huawei.hiresearch.sensorprosdk.datatype.rri.RRISamplePoint;

import java.util.List;

/**
 * history
 *
 */
public class AtrialHistoryInfo {
    List<RRISamplePoint> rriList;
    List<PPGSamplePoint> ppgList;

    public List<PPGSamplePoint> getPpgList() {
        return ppgList;
    }

    public List<RRISamplePoint> getRriList() {
        return rriList;
    }

    public void setPpgList(List<PPGSamplePoint> ppgList) {
        this.ppgList = ppgList;
    }

    public void setRriList(List<RRISamplePoint> rriList) {
        this.rriList = rriList;
    }

    @Override
    public String toString() {
        // Puts each part on its own line, so the output spans several lines.
        return "AtrialHistoryInfo{" + '\n' +
                "rriList=" + rriList + '\n' +
                ",ppgList=" + ppgList + '\n' +
                '}';
    }
}
