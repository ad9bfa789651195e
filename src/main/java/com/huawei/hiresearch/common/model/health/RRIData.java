/*
 * One interval sample stored as two ints, an interval value and a signal quality score, which are
 * set together through the two-argument constructor or separately through the setters.
 */
package com.huawei.hiresearch.common.model.health;

/**
 * 单条RRI数据：RR间期（毫秒）及其信号质量
 */
public class RRIData {
    /**
     * RR间期，毫秒
     */
    private int value;

    /**
     * 信号质量
     */
    private int sqi;

    public RRIData() {
    }

    public RRIData(int value, int sqi) {
        this.value = value;
        this.sqi = sqi;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getSqi() {
        return sqi;
    }

    public void setSqi(int sqi) {
        this.sqi = sqi;
    }
}
