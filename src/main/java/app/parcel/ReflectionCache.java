package app.parcel;

import java.lang.reflect.Method;

/**
 * All four fields start null; nothing in this class assigns them.
 */
public abstract class ReflectionCache {
    public static Class targetClass;
    public static Method firstMethod;
    public static Method secondMethod;
    public static Method thirdMethod;
}
