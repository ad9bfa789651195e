/*
 * Holds one daily task: a task type string and its list of schedule activities, each kept in a
 * public field with a matching getter and setter that pass the same reference through.
 */
package com.huawei.hiresearch.bridge.model.schedule;

import com.huawei.hiresearch.bridge.model.bridge.ScheduleActivityInfo;

import java.util.List;

/**
 * 每日活动任务列表
 *
 */
public class Task {
    /**
     * Null until set, because the class declares no constructor that would create an empty list.
     */
    public List<ScheduleActivityInfo> activities;

    public String taskType;

    /**
     * 活动列表
     * @return List
     */
    public List<ScheduleActivityInfo> getActivities() {
        return activities;
    }

    /**
     * 任务类型
     * @return String
     */
    public String getTaskType() {
        return taskType;
    }

    /**
     *
     * @param activities 活动列表
     */
    public void setActivities(List<ScheduleActivityInfo> activities) {
        this.activities = activities;
    }

    /**
     *
     * @param taskType 任务类型
     */
    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }
}
