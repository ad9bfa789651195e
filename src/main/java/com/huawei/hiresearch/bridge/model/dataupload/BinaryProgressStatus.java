/*
 * Reports progress for one upload task as a current value against a maximum, keyed by the task id.
 */
package com.huawei.hiresearch.bridge.model.dataupload;

/**
 * 上传进度状态
 */
public class BinaryProgressStatus {
    // 上传任务的唯一标识
    public String id;
    /**
     * No relation between currentValue and maxValue is enforced. Integer division by a maxValue of
     * 0 throws, and 50/100 in int arithmetic gives 0, so convert before dividing.
     */
    public int currentValue;
    public int maxValue;

    public BinaryProgressStatus() {
    }

    public BinaryProgressStatus(String id, int currentValue, int maxValue) {
        this.id = id;
        this.currentValue = currentValue;
        this.maxValue = maxValue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }
}
