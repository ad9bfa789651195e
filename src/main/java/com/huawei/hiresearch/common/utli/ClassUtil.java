/*
 * Reflection helpers that collect declared fields along a class's superclass chain and reduce them
 * to instance field names. getFieldsName builds on getAllFields, so both share its ordering and
 * its null handling.
 */
package com.huawei.hiresearch.common.utli;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 类反射工具类
 */
public class ClassUtil {
    private ClassUtil() {
    }

    /**
     * 类及其所有父类声明的字段，子类字段在前
     */
    public static Field[] getAllFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        // Stops at Object or null, so a null class yields an empty array, and an interface, whose
        // superclass is null, yields only its own fields.
        for (Class<?> cls = clazz; cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            fields.addAll(Arrays.asList(cls.getDeclaredFields()));
        }
        return fields.toArray(new Field[0]);
    }

    /**
     * 类及其父类中非静态、非合成字段的名称，即序列化时写出的字段
     */
    public static List<String> getFieldsName(Class<?> clazz) {
        List<String> names = new ArrayList<>();
        for (Field field : getAllFields(clazz)) {
            // Skips static fields and synthetic ones such as an inner class's outer-instance
            // reference; a parent field hidden by a same-named child field still appears twice.
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                names.add(field.getName());
            }
        }
        return names;
    }
}
