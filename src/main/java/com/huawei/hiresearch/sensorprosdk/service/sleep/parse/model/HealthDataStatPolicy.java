/*
 * Names the five allowed ways a stat field combines values and checks a policy string against
 * them. validate is case-sensitive, so "SUM" fails, and null simply finds no match.
 */
package com.huawei.hiresearch.sensorprosdk.service.sleep.parse.model;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 统计字段的数值计算方式
 */
public final class HealthDataStatPolicy {
    public static final String SUM = "sum";

    public static final String AVG = "avg";

    public static final String MAX = "max";

    public static final String MIN = "min";

    public static final String LAST = "last";

    private static final Set<String> ALL = new HashSet<>(Arrays.asList(SUM, AVG, MAX, MIN, LAST));

    private HealthDataStatPolicy() {
    }

    /**
     * @param policy 计算方式
     * @return 是否合法
     */
    public static boolean validate(String policy) {
        return ALL.contains(policy);
    }
}
