/*
 * Combines the device fields of BaseDeviceData with a start and end time, declaring its own
 * interval fields since it cannot also extend BaseDurationData.
 */
package com.huawei.hiresearch.common.model.base;

/**
 * 带来源设备信息、有起止时间（毫秒时间戳）的数据
 */
public class BaseDeviceDurationData extends BaseDeviceData {
    private long startTime;

    /**
     * Nothing checks that endTime is not before startTime.
     */
    private long endTime;

    public BaseDeviceDurationData() {
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
