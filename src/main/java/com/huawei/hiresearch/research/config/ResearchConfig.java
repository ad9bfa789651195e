/*
 * Mutable holder of one project code string; the no-arg constructor leaves it null until
 * setProjectCode is called.
 */
package com.huawei.hiresearch.research.config;

/**
 * The study project a research manager serves.
 */
public class ResearchConfig {
    private String projectCode;

    public ResearchConfig() {
    }

    public ResearchConfig(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }
}
