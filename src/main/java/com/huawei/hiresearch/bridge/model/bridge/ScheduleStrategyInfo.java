/*
 * Describes one schedule strategy: its id, type, expiry, activities, schedule type, interval,
 * times, delay and request code. It serves Gson, fastjson and Java serialization. Each field
 * carries the same key in both JSON annotations, so both libraries read and write one JSON shape.
 * The class only stores values: apart from requestCode, the activities list and the times array,
 * every value is kept as an unparsed string.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class ScheduleStrategyInfo implements Serializable {

    @SerializedName("strategyId")
    @JSONField(name = "strategyId")
    public String strategyId;
    @SerializedName("type")
    @JSONField(name = "type")
    public String type;
    @SerializedName("expires")
    @JSONField(name = "expires")
    public String expires;
    /**
     * Java serialization of this object succeeds only if the ScheduleActivityInfo entries are
     * themselves Serializable.
     */
    @SerializedName("activities")
    @JSONField(name = "activities")
    public List<ScheduleActivityInfo> activities;
    @SerializedName("scheduleType")
    @JSONField(name = "scheduleType")
    public String scheduleType;
    @SerializedName("interval")
    @JSONField(name = "interval")
    public String interval;
    /**
     * Declared as a String array, so both JSON libraries read this key from a JSON array of
     * strings.
     */
    @SerializedName("times")
    @JSONField(name = "times")
    public String[] times;
    @SerializedName("delay")
    @JSONField(name = "delay")
    public String delay;
    /**
     * A primitive int, so a JSON body without this key leaves it at zero.
     */
    @SerializedName("requestCode")
    @JSONField(name = "requestCode")
    public int requestCode;

    public List<ScheduleActivityInfo> getActivities() {
        return this.activities;
    }

    public String getDelay() {
        return this.delay;
    }

    public String getExpires() {
        return this.expires;
    }

    public String getInterval() {
        return this.interval;
    }

    public int getRequestCode() {
        return this.requestCode;
    }

    public String getScheduleType() {
        return this.scheduleType;
    }

    public String getStrategyId() {
        return this.strategyId;
    }

    public String[] getTimes() {
        return this.times;
    }

    public String getType() {
        return this.type;
    }

    public void setActivities(List<ScheduleActivityInfo> activities) {
        this.activities = activities;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public void setTimes(String[] times) {
        this.times = times;
    }

    public void setType(String type) {
        this.type = type;
    }
}
