package com.huawei.hiresearch.sensorprosdk.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflection helpers for platform classes that the SDK cannot link against (SystemProperties,
 * BuildEx).
 */
public class ReflectionUtils {
    private static final String TAG = "ReflectionUtils";

    private ReflectionUtils() {
    }

    public static Class findClass(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }

    public static Method findMethod(Class clz, String methodName, Class... parameterTypes)
            throws NoSuchMethodException {
        Method method = clz.getDeclaredMethod(methodName, parameterTypes);
        method.setAccessible(true);
        return method;
    }

    /**
     * Invokes the method; a failed call is logged and gives null.
     */
    public static Object invokeMethod(Method method, Object receiver, Object... args) {
        try {
            return method.invoke(receiver, args);
        } catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
            LogUtils.error(TAG, "invokeMethod " + method.getName() + " ex=" + e);
        }
        return null;
    }

    /**
     * Invokes a static method without arguments; a missing or failed method gives null.
     */
    public static Object invokeStaticMethod(Class clz, String methodName) {
        try {
            return invokeMethod(findMethod(clz, methodName), null);
        } catch (NoSuchMethodException e) {
            LogUtils.error(TAG, "invokeStaticMethod " + methodName + " ex=" + e);
        }
        return null;
    }
}
