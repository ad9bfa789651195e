/*
 * Adds a single day to the external id inherited from SensorData; the no-argument constructor
 * leaves date at 0.
 */
package com.huawei.hiresearch.common.model.base;

/**
 * 按天统计的数据，date 为 yyyyMMdd 形式的整数，例如 20240101
 */
public class BaseData extends SensorData {
    private int date;

    public BaseData() {
    }

    public BaseData(int date) {
        this.date = date;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }
}
