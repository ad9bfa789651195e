/*
 * Getters answer from the cache when it holds the matching boxed type, else read preferences (or
 * the default while no context is set) and cache that; putInt caches first, then writes through.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Stand-in for the vivo push SDK's preferences helper, which no registry serves: values kept in
 * memory and, once a context is set, in the "com.vivo.push_preferences" preferences.
 */
public final class PrefsUtil {
    private static PrefsUtil instance;

    public final HashMap cache = new HashMap();
    public Context context;
    public SharedPreferences preferences;

    public static synchronized PrefsUtil getInstance() {
        if (instance == null) {
            instance = new PrefsUtil();
        }
        return instance;
    }

    public static void applyEditor(SharedPreferences.Editor editor) {
        editor.apply();
    }

    public synchronized void ensureLoaded() {
        if (preferences == null && context != null) {
            preferences = context.getSharedPreferences("com.vivo.push_preferences", Context.MODE_PRIVATE);
        }
    }

    public synchronized int getInt(int defaultValue, String key) {
        Object cached = cache.get(key);
        if (cached instanceof Integer) {
            return (Integer) cached;
        }
        ensureLoaded();
        int value = preferences == null ? defaultValue : preferences.getInt(key, defaultValue);
        cache.put(key, value);
        return value;
    }

    public synchronized long getLong(long defaultValue, String key) {
        Object cached = cache.get(key);
        if (cached instanceof Long) {
            return (Long) cached;
        }
        ensureLoaded();
        long value = preferences == null ? defaultValue : preferences.getLong(key, defaultValue);
        cache.put(key, value);
        return value;
    }

    public synchronized void putInt(String key, int value) {
        cache.put(key, value);
        ensureLoaded();
        if (preferences != null) {
            applyEditor(preferences.edit().putInt(key, value));
        }
    }
}
