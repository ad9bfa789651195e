/*
 * Holds the access token and project code that request inputs share; fill them either through the
 * two-argument constructor or through the no-argument constructor and then the setters.
 */
package com.huawei.hiresearch.common.model;

/**
 * 基类的参数，继承了所有接口都必备的参数
 */
public class BaseInput {
    private String accessToken;
    private String projectCode;

    public String getAccessToken() {
        return accessToken;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    @Override
    public String toString() {
        // getClass() gives the runtime class, so subclasses print their own simple name; null
        // fields print as the text null.
        return getClass().getSimpleName() + "{" + "accessToken='" + accessToken + '\'' + ", projectCode='" + projectCode + '\'' + '}';
    }

    public BaseInput() {}

    public BaseInput(String accessToken, String projectCode) {
        this.accessToken = accessToken;
        this.projectCode = projectCode;
    }
}
