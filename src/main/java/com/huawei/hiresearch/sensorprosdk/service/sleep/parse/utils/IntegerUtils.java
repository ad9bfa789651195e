/*
 * Parses an integer in a given radix without throwing: null, empty or unparsable text is logged
 * and turned into 0, so a real zero and a bad value look the same. For example ("1A", 16) gives 26
 * and ("1G", 16) gives 0.
 */
package com.huawei.hiresearch.sensorprosdk.service.sleep.parse.utils;

import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;

/**
 * 整数解析
 */
public final class IntegerUtils {
    private static final String TAG = "IntegerUtils";

    private IntegerUtils() {
    }

    /**
     * 解析整数；空串或非法字符时记录日志并返回 0
     *
     * @param value 字符串
     * @param radix 进制
     * @return 整数
     */
    public static int parseIntCheck(String value, int radix) {
        if (value == null || value.isEmpty()) {
            LogUtils.warn(TAG, "parseIntCheck empty value");
            return 0;
        }
        try {
            return Integer.parseInt(value, radix);
        } catch (NumberFormatException e) {
            LogUtils.warn(TAG, "parseIntCheck illegal value " + value);
            return 0;
        }
    }
}
