/*
 * Converts a raw health value to a boxed Integer, Long, Double or Float. A Number is converted
 * directly through its own intValue, longValue, doubleValue or floatValue. Any other value is
 * parsed from its trimmed string form as a double and then narrowed.
 */
package com.huawei.hiresearch.common.convertor;

/**
 * 把健康数据中的数值（Number 或数字字符串）转换为指定的装箱类型；null 或无法转换时返回 null
 */
public class Convert {
    private Convert() {
    }

    public static Integer toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        Double number = parse(value);
        // A string such as " 12.9 " gives 12, because intValue truncates toward zero.
        return number == null ? null : number.intValue();
    }

    public static Long toLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        Double number = parse(value);
        return number == null ? null : number.longValue();
    }

    public static Double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return parse(value);
    }

    public static Float toFloat(Object value) {
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        Double number = parse(value);
        return number == null ? null : number.floatValue();
    }

    /**
     * Returns null for null input or for text that Double.valueOf rejects, so callers get null
     * instead of an exception for unparseable text.
     */
    private static Double parse(Object value) {
        if (value == null) {
            return null;
        }
        try {
            return Double.valueOf(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
