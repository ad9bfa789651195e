/*
 * Holds a time window given by start and end timestamps, plus a QueryOption. The health and sport
 * provider query methods take it as their single argument.
 */
package com.huawei.hiresearch.sensor.model.bean.query;

import com.huawei.hiresearch.sensor.service.query.QueryOption;

/**
 * 通用查询对象
 */
public class DataQuery {
    public long startTime;
    public long endTime;
    public QueryOption option;

    public DataQuery() {
    }

    public DataQuery(long startTime, long endTime) {
        // Delegates to the three-argument constructor with a fresh default QueryOption.
        this(startTime, endTime, new QueryOption());
    }

    public DataQuery(long startTime, long endTime, QueryOption option) {
        this.startTime = startTime;
        this.endTime = endTime;
        // A null option is replaced with a new QueryOption, so only the no-argument constructor or
        // setOption can leave this field null.
        this.option = option == null ? new QueryOption() : option;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public QueryOption getOption() {
        return option;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setOption(QueryOption option) {
        this.option = option;
    }
}
