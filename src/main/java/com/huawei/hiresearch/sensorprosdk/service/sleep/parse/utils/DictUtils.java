package com.huawei.hiresearch.sensorprosdk.service.sleep.parse.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 健康数据字典的工具方法
 */
public final class DictUtils {
    /**
     * 字段名：字母开头，其后为字母、数字或下划线
     */
    private static final Pattern NAME_PATTERN = Pattern.compile("[A-Za-z][A-Za-z0-9_]*");

    /**
     * 由字段名生成的 ID 所占的位数
     */
    private static final int NAME_ID_BITS = 16;

    private DictUtils() {
    }

    /**
     * 类中全部 public static final int 常量的值
     *
     * @param clazz 类
     * @return 常量值集合
     */
    public static Set<Integer> getConstantFields(Class<?> clazz) {
        Set<Integer> values = new HashSet<>();
        for (Field field : clazz.getFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers) && field.getType() == int.class) {
                try {
                    values.add(field.getInt(null));
                } catch (IllegalAccessException e) {
                    // public 字段可读
                }
            }
        }
        return values;
    }

    /**
     * 由应用类型与字段名生成稳定的 ID：应用类型在高位，字段名的散列在低 16 位
     *
     * @param appType 应用类型
     * @param name 字段名
     * @return ID
     */
    public static int genStringToIntId(int appType, String name) {
        int nameId = name == null ? 0 : name.hashCode() & ((1 << NAME_ID_BITS) - 1);
        return (appType << NAME_ID_BITS) | nameId;
    }

    /**
     * @param name 字段名
     * @return 字段名是否合法
     */
    public static boolean checkNameFormat(String name) {
        return name != null && NAME_PATTERN.matcher(name).matches();
    }
}
