package com.huawei.hiresearch.sensorprosdk.datatype.ppg;

import java.util.List;

/**
 *
 * PPG Filtered Data
 *
 */
public class PpgFiltRstBean {
    /**
     * Filtered PPG data
     *
     */
    List<Double> ppgFiltRes;

    /**
     * Data class constructor, which receives filtered PPG data
     *
     * @param ppgFiltRes Filtered PPG data
     */
    public PpgFiltRstBean(List<Double> ppgFiltRes) {
        // The list is kept by reference, so later changes by the caller are seen here.
        this.ppgFiltRes = ppgFiltRes;
    }

    /**
     * Get filtered PPG data
     *
     * @return Filtered PPG data
     */
    public List<Double> getPpgFiltRes() {
        return ppgFiltRes;
    }

    /**
     * Set filtered PPG data
     *
     * @param ppgFiltRes Filtered PPG data
     */
    public void setPpgFiltRes(List<Double> ppgFiltRes) {
        // A null list is accepted and later returned as is.
        this.ppgFiltRes = ppgFiltRes;
    }
}
