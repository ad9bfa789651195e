package com.huawei.hiresearch.common.utli;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值保留小数位工具类
 */
public class DecimalFormatUtils {
    private DecimalFormatUtils() {
    }

    /**
     * Rounds half up to the given number of decimals, from the value's printed text, so 72.45f
     * with 1 gives 72.5.
     */
    public static double getValueByDecimal(float value, int decimal) {
        return new BigDecimal(String.valueOf(value)).setScale(decimal, RoundingMode.HALF_UP).doubleValue();
    }
}
