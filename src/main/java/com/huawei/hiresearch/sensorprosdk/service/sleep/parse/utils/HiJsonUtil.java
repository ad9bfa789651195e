package com.huawei.hiresearch.sensorprosdk.service.sleep.parse.utils;

import com.google.gson.Gson;

/**
 * JSON 序列化
 */
public final class HiJsonUtil {
    private static final Gson GSON = new Gson();

    private HiJsonUtil() {
    }

    /**
     * @param object 对象
     * @return JSON 字符串
     */
    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
