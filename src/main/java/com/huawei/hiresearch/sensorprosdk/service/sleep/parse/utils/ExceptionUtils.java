/*
 * Formats a throwable as its simple class name, a colon and its message for log text; a null
 * throwable gives "null".
 */
package com.huawei.hiresearch.sensorprosdk.service.sleep.parse.utils;

/**
 * 异常描述
 */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    /**
     * @param throwable 异常
     * @return 异常类名与消息
     */
    public static String toString(Throwable throwable) {
        if (throwable == null) {
            return "null";
        }
        return throwable.getClass().getSimpleName() + ": " + throwable.getMessage();
    }
}
