/*
 * Looks up the app's string resources by a name built from a prefix and a code, through one shared
 * instance that init creates from a Context. The static getString methods pass the lookup to that
 * instance. They return "" when init has not yet succeeded or no resource has that name. init must
 * therefore run with a non-null Context before any lookup can return real text.
 */
package com.huawei.hiresearch.common.manager;

import android.content.Context;

/**
 * 获取string资源文件
 */
public class ResManager {
    /**
     * Prefix for the int-code lookups, so code 404 resolves the string resource named msg_404.
     */
    private static final String PREFIX_DEFAULT = "msg_";
    private static final String TYPE_DEFAULT = "string";
    private static final Object lockObj = new Object();
    /**
     * volatile so the double-checked init publishes a fully built instance to threads that read it
     * without taking the lock.
     */
    private static volatile ResManager instance;

    private final Context context;
    private final String packageName;

    private ResManager(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    public static String getString(int resIdCode) {
        return getString(PREFIX_DEFAULT, String.valueOf(resIdCode));
    }

    public static synchronized ResManager getInstance() {
        return instance;
    }

    public static String getString(String code) {
        return getString("", code);
    }

    /**
     * Only the first call with a non-null context creates the instance, and later calls return it
     * whatever context they pass. A null context before any successful call leaves the instance
     * null and returns null. The outer check skips the lock once the instance exists.
     */
    public static ResManager init(Context context) {
        if (instance == null) {
            synchronized (lockObj) {
                if (instance == null && context != null) {
                    instance = new ResManager(context, context.getPackageName());
                }
            }
        }
        return instance;
    }

    public int getResId(String prefix, String code) {
        String resIdName = prefix + code;
        // getIdentifier returns 0 when the package has no string resource of that name.
        return this.context.getResources().getIdentifier(resIdName, "string", this.packageName);
    }

    public String getStringByCode(String prefix, String code) {
        int id = getResId(prefix, code);
        // An id of 0 means no match, so "" is returned instead of an invalid id going to
        // Resources.getString.
        return id <= 0 ? "" : context.getResources().getString(id);
    }

    public static String getString(String prefix, String code) {
        // Returns "" rather than failing when init never created an instance.
        if (getInstance() == null) {
            return "";
        }
        return getInstance().getStringByCode(prefix, code);
    }

    public String getStringByCode(String code) {
        // A null code returns "" with no lookup. Otherwise the code itself is the full resource
        // name, with no prefix.
        return code != null ? getString("", code) : "";
    }

    public String getStringByCode(int code) {
        return getString(PREFIX_DEFAULT, String.valueOf(code));
    }
}
