/*
 * Holds integer sample-type codes and a set of accepted codes, built once at class load, against
 * which validate checks membership.
 */
package com.huawei.hiresearch.sensorprosdk.service.sleep.parse.model;

import com.huawei.hiresearch.sensorprosdk.service.sleep.parse.utils.DictUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * 健康数据类型
 *
 */
public class HealthDataType {

    /**
     * 点类型，即单一采样值
     *
     */
    public static final int SAMPLE_POINT = 0;

    /**
     * 序列类型
     *
     */
    public static final int SAMPLE_SEQUENCE = 1;

    /**
     * 合法的全部类型
     *
     */
    private static final Set<Integer> ALL_TYPES = new HashSet<>();

    static {
        // Runs once at class initialization, so the set is filled before validate's first call.
        ALL_TYPES.addAll(DictUtils.getConstantFields(HealthDataType.class));
    }

    /**
     * 校验类型是否合法
     *
     */
    public static boolean validate(Integer type) {
        return ALL_TYPES.contains(type);
    }
}
