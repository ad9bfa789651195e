/*
 * One packet of samples: a sys_tick value plus two Integer lists, acc_data_list and ppg_data_list.
 * Lists of these packets are passed to the native getSqiResult and setSingleMeasureData. The
 * constructor and setters keep the caller's list references without copying, so later changes to
 * those lists are visible through this object.
 */
package com.study.heart.model.bean;

import java.util.List;

public class AtrialDataInfoClone {
    private long sys_tick;
    private List<Integer> acc_data_list;
    private List<Integer> ppg_data_list;

    public AtrialDataInfoClone(long sys_tick, List<Integer> acc_data_list, List<Integer> ppg_data_list) {
        this.sys_tick = sys_tick;
        this.acc_data_list = acc_data_list;
        this.ppg_data_list = ppg_data_list;
    }

    public List<Integer> getAcc_data_list() {
        return acc_data_list;
    }

    public List<Integer> getPpg_data_list() {
        return ppg_data_list;
    }

    public long getSys_tick() {
        return sys_tick;
    }

    public void setAcc_data_list(List<Integer> acc_data_list) {
        this.acc_data_list = acc_data_list;
    }

    public void setPpg_data_list(List<Integer> ppg_data_list) {
        this.ppg_data_list = ppg_data_list;
    }

    public void setSys_tick(long sys_tick) {
        this.sys_tick = sys_tick;
    }
}
