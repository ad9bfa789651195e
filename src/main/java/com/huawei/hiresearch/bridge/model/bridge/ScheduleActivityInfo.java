package com.huawei.hiresearch.bridge.model.bridge;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One activity of a schedule strategy: the resource (type and id) to fetch when the task runs.
 */
public class ScheduleActivityInfo implements Serializable {
    @SerializedName("resourceType")
    @JSONField(name = "resourceType")
    public String resourceType;

    @SerializedName("resourceId")
    @JSONField(name = "resourceId")
    public String resourceId;

    public String getResourceType() {
        return resourceType;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
