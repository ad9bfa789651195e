package com.study.heart.model.bean;

/**
 * The RR outcome of one sample point in a period analysis: CycleAtrialDataHelper.RESULT_SINUS_RHYTHM
 * or RESULT_SUSPECTED_ATRIAL_FIBRILLATION.
 */
public class PeriodRriRstBean {
    private final byte rriTypeRst;

    public PeriodRriRstBean(byte rriTypeRst) {
        this.rriTypeRst = rriTypeRst;
    }

    public byte getRriTypeRst() {
        return rriTypeRst;
    }
}
