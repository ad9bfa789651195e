/*
 * Plain holder that pairs a project code with a TimeHandler. It is filled either through the
 * two-argument constructor or through the no-argument constructor followed by the setters, and
 * neither path checks for null.
 */
package com.huawei.hiresearch.research.config;

import com.huawei.hiresearch.bridge.schedule.TimeHandler;

/**
 * 调度配置的实体类
 */
public class ScheduleConfig {
    private String projectCode;

    private TimeHandler timeHandler;

    public ScheduleConfig() {
    }

    public String getProjectCode() {
        return projectCode;
    }

    public TimeHandler getTimeHandler() {
        return timeHandler;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setTimeHandler(TimeHandler timeHandler) {
        this.timeHandler = timeHandler;
    }

    /**
     * Arguments come as projectCode then timeHandler; the fields are assigned in the other order,
     * which has no effect since they are independent.
     */
    public ScheduleConfig(String projectCode, TimeHandler timeHandler) {
        this.timeHandler = timeHandler;
        this.projectCode = projectCode;
    }
}
