/*
 * Wraps a page of schedule strategies from the key scheduleStrategyList together with a count from
 * the key total. It serves Gson, fastjson and Java serialization.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScheduleStrategyInfos implements Serializable {

    /**
     * Starts as an empty list, so a new instance returns a non-null list before anything is set.
     * total is stored separately and is never computed from the list size.
     */
    @SerializedName("scheduleStrategyList")
    @JSONField(name = "scheduleStrategyList")
    public List<ScheduleStrategyInfo> scheduleStrategyList = new ArrayList();

    @SerializedName("total")
    @JSONField(name = "total")
    public int total;

    public List<ScheduleStrategyInfo> getScheduleStrategyList() {
        return scheduleStrategyList;
    }

    public int getTotal() {
        return total;
    }

    public void setScheduleStrategyList(List<ScheduleStrategyInfo> scheduleStrategyList) {
        this.scheduleStrategyList = scheduleStrategyList;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
