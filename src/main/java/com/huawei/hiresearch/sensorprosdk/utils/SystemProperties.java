/*
 * Reads Android system properties by reflecting on android.os.SystemProperties once at class load
 * and invoking the resolved methods statically. Every getter returns the caller's default when the
 * key is empty, the method was not resolved, or the call does not yield the expected type.
 */
package com.huawei.hiresearch.sensorprosdk.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 工具类-操作系统属性的工具类，仅仅是一个wrapper
 *
 */
public class SystemProperties {
    private static final String TAG = "HAF_SystemProperties";

    private static Method sMethodGetString = null;

    private static Method sMethodGetBoolean = null;

    private static Method sMethodGetInt = null;

    private static Method sMethodGetLong = null;

    static {
        // Methods are resolved in order, so if a later lookup throws, the earlier fields stay set
        // and only the remaining getters return defaults.
        try {
            final Class clz = ReflectionUtils.findClass("android.os.SystemProperties");
            sMethodGetString = ReflectionUtils.findMethod(clz, "get", String.class, String.class);
            sMethodGetBoolean = ReflectionUtils.findMethod(clz, "getBoolean", String.class, Boolean.TYPE);
            sMethodGetInt = ReflectionUtils.findMethod(clz, "getInt", String.class, Integer.TYPE);
            sMethodGetLong = ReflectionUtils.findMethod(clz, "getLong", String.class, Long.TYPE);
        } catch (ClassNotFoundException | NoSuchMethodException ex) {
            LogUtils.error(TAG, "init SystemProperties ex=" + ex);
        }
    }

    private SystemProperties() {
        // nothing
    }

    public static String get(String key) {
        // Uses an empty string as the default, so an unset property, an empty key or an unresolved
        // method all give "".
        return get(key, "");
    }

    public static boolean getBoolean(String key, boolean defValue) {
        if (TextUtils.isEmpty(key) || sMethodGetBoolean == null) {
            return defValue;
        }
        // Null receiver since the target is static; any non-Boolean result, including null, yields
        // defValue.
        final Object obj = ReflectionUtils.invokeMethod(sMethodGetBoolean, null, key, defValue);
        return obj instanceof Boolean ? (boolean) obj : defValue;
    }

    public static int getInt(String key, int defValue) {
        if (TextUtils.isEmpty(key) || sMethodGetInt == null) {
            return defValue;
        }
        final Object obj = ReflectionUtils.invokeMethod(sMethodGetInt, null, key, defValue);
        return obj instanceof Integer ? (int) obj : defValue;
    }

    public static long getLong(String key, long defValue) {
        if (TextUtils.isEmpty(key) || sMethodGetLong == null) {
            return defValue;
        }
        final Object obj = ReflectionUtils.invokeMethod(sMethodGetLong, null, key, defValue);
        return obj instanceof Long ? (long) obj : defValue;
    }

    public static String get(String key, String defValue) {
        if (TextUtils.isEmpty(key) || sMethodGetString == null) {
            return defValue;
        }

        final Object obj = ReflectionUtils.invokeMethod(sMethodGetString, null, key, defValue);
        // A result of any type other than String, such as null, is replaced by defValue.
        return obj instanceof String ? (String) obj : defValue;
    }
}
