/*
 * Result of the native getPeriodAlgRst: an array of PeriodRriRstBean, an array of
 * PeriodPpgRstBean, and a byte result flag. Both arrays are cloned in the constructor and setters
 * and again in the getters. These copies are shallow, so the element beans themselves are shared.
 * The getters return an empty array in place of null.
 */
package com.study.heart.model.bean;

public class PeriodAlgRstBean {
    private PeriodRriRstBean[] rriRstBeans;
    private PeriodPpgRstBean[] ppgRstBeans;
    private byte algRstFlag;

    /**
     * Null arrays are kept as null. The two fields are independent, so the order of the
     * assignments does not matter.
     */
    public PeriodAlgRstBean(PeriodRriRstBean[] rriRstBeans, PeriodPpgRstBean[] ppgRstBeans, byte algRstFlag) {
        if (ppgRstBeans != null){
            this.ppgRstBeans =  ppgRstBeans.clone();
        } else {
            this.ppgRstBeans = null;
        }
        if (rriRstBeans != null){
            this.rriRstBeans = rriRstBeans.clone();
        }
        else {
            this.rriRstBeans = null;
        }
        this.algRstFlag = algRstFlag;

    }

    /**
     * Each call returns a new array, or new PeriodRriRstBean[0] when the field is null.
     */
    public PeriodRriRstBean[] getRriRstBeans() {
        if (rriRstBeans != null){
            return rriRstBeans.clone();
        }else {
            return new PeriodRriRstBean[0];
        }
    }

    public void setRriRstBeans(PeriodRriRstBean[] rriRstBeans) {
        if (rriRstBeans != null){
            this.rriRstBeans = rriRstBeans.clone();
        }else {
            this.rriRstBeans = null;
        }
    }

    /**
     * Each call returns a new array, or new PeriodPpgRstBean[0] when the field is null.
     */
    public PeriodPpgRstBean[] getPpgRstBeans() {
        if (ppgRstBeans != null){
            return ppgRstBeans.clone();
        }else {
            return new PeriodPpgRstBean[0];
        }
    }

    public void setPpgRstBeans(PeriodPpgRstBean[] ppgRstBeans) {
        if (ppgRstBeans != null){
            this.ppgRstBeans = ppgRstBeans.clone();
        } else {
            this.ppgRstBeans = null;
        }
    }

    public byte getAlgRstFlag() {
        return algRstFlag;
    }

    public void setAlgRstFlag(byte algRstFlag) {
        this.algRstFlag = algRstFlag;
    }
}
