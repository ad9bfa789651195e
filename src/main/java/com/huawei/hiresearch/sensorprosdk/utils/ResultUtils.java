package com.huawei.hiresearch.sensorprosdk.utils;

/**
 * 工具类-通用处理类
 *
 */
public class ResultUtils {

    /**
     * 通用回调方法
     * 原样返回传入的结果，为空时返回null。
     * @param result result
     * @param <T> result type
     * @return result or null
     */
    public static <T> T commonFunc(T result) {
        // Both branches yield the same value, so the argument is always returned unchanged.
        return result == null ? null : result;
    }
}
