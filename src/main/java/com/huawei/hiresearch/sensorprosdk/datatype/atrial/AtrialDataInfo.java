/*
 * Holds one system tick with accompanying acc and ppg integer sample lists; the fields have
 * package access, so other classes in this package can read or write them without the accessors.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.atrial;

import java.util.List;

/**
 * atrial info
 *
 */
public class AtrialDataInfo {
    /**
     * system tick
     */
    long sys_tick;
    /**
     * acc
     */
    List<Integer> acc_data_list;
    /**
     * ppg
     */
    List<Integer> ppg_data_list;

    public List<Integer> getAcc_data_list() {
        return acc_data_list;
    }

    public List<Integer> getPpg_data_list() {
        return ppg_data_list;
    }

    public long getSys_tick() {
        return sys_tick;
    }

    /**
     * Stores the list reference, not a copy, so later changes to the caller's list show here.
     */
    public void setAcc_data_list(List<Integer> acc_data_list) {
        this.acc_data_list = acc_data_list;
    }

    public void setPpg_data_list(List<Integer> ppg_data_list) {
        this.ppg_data_list = ppg_data_list;
    }

    public void setSys_tick(long sys_tick) {
        this.sys_tick = sys_tick;
    }

    /**
     * Relies on each List's own toString; a null list prints as null.
     */
    @Override
    public String toString() {
        return "AtrialDataInfo{" +
                "sys_tick=" + sys_tick +
                ", acc_data_list=" + acc_data_list +
                ", ppg_data_list=" + ppg_data_list +
                '}';
    }
}
