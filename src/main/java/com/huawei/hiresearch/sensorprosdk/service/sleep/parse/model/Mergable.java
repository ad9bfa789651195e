package com.huawei.hiresearch.sensorprosdk.service.sleep.parse.model;

/**
 * Implemented by models that fold another instance of the same type into themselves.
 */
public interface Mergable<T> {
    /**
     * 合并同类型元素
     * @param data 合并对象
     */
    void merge(T data);
}
