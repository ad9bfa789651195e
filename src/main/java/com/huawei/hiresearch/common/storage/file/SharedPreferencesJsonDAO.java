/*
 * Keeps values in one Android SharedPreferences file. Objects are stored as JSON strings made by
 * the shared Gson instance, described by a Class or by a TypeToken for generic types. The cipher
 * overloads run the JSON through a caller-supplied string function after encoding, and the
 * matching deCipher runs on the stored string before decoding. Primitive and String overloads
 * store values natively with no JSON step. Every write goes through edit().apply(), so it is
 * queued asynchronously rather than committed before returning.
 */
package com.huawei.hiresearch.common.storage.file;

import com.google.gson.Gson;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.huawei.hiresearch.common.log.Logger;
import com.huawei.hiresearch.common.utli.gson.GsonUtils;

import java.util.function.Function;

import java.io.StringReader;

/**
 * Key-value store over one private SharedPreferences file; objects are stored as JSON strings,
 * optionally passed through a string Function.
 */
public class SharedPreferencesJsonDAO {
    private static final String TAG = SharedPreferencesJsonDAO.class.getSimpleName();
    protected SharedPreferences sharedPreferences = null;

    /**
     * When context or preferenceName is null the field keeps its null value and no preferences
     * file is opened, yet every other method dereferences it.
     */
    public SharedPreferencesJsonDAO(Context context, String preferenceName) {
        if (context != null && preferenceName != null) {
            this.sharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        }
    }

    /**
     * A missing key hands null to fromJson; the result for that case depends on the decoder.
     */
    public <T> T getValue(String key, Class<? extends T> type) {
        String json = sharedPreferences.getString(key, null);
        // Only the key is logged; the value is replaced by a fixed placeholder in every log line
        // of this class.
        Logger.d(TAG, "getValue", key + ", value: xxxxx ");
        return (T) GsonUtils.GSON.fromJson(json, type);
    }

    public void removeValue(String key) {
        Logger.d(TAG, "removeValue", key);
        sharedPreferences.edit().remove(key).apply();
    }

    /**
     * type is the declared type handed to Gson, which matters for generic values whose runtime
     * class alone loses the type arguments.
     */
    public <T> void setValue(String key, T value, Class<? super T> type) {
        String json = GsonUtils.GSON.toJson(value, type);
        Logger.d(TAG, "setValue", key + ", value: xxxx ");
        sharedPreferences.edit().putString(key, json).apply();
    }

    public <T> T getValue(String key, TypeToken<? extends T> type) {
        String json = sharedPreferences.getString(key, null);
        Logger.d(TAG, "getValue", key + ", value: xxxxx");
        Gson gson = GsonUtils.GSON;
        // The token is rebuilt from the raw Type so it can go to fromJson without the bounded
        // wildcard.
        TypeToken typeToken = TypeToken.get(type.getType());
        // A missing key returns null here, before Gson ever sees it.
        if (json == null) {
            return null;
        }
        return (T) gson.fromJson(new StringReader(json), typeToken);
    }

    public <T> void setValue(String key, T value, TypeToken<? super T> type) {
        String json = GsonUtils.GSON.toJson(value, type.getType());
        Logger.d(TAG, "setValue", key + ", value: xxxxx");
        sharedPreferences.edit().putString(key, json).apply();
    }

    /**
     * The cipher receives the full JSON text and its result is stored as is, so only getValue with
     * the matching deCipher can read it back.
     */
    public <T> void setValue(String key, T value, TypeToken<? super T> type,
                             Function<String, String> cipher) {
        String json = GsonUtils.GSON.toJson(value, type.getType());
        Logger.d(TAG, "setValue", key + ", value: xxxxx ");
        json = (String) cipher.apply(json);
        sharedPreferences.edit().putString(key, json).apply();
    }

    public <T> T getValue(String key, TypeToken<? extends T> type,
                          Function<String, String> deCipher) {
        String json = sharedPreferences.getString(key, null);
        // deCipher runs before the null check, so it receives null for a missing key, and whatever
        // it returns is what gets tested and parsed.
        json = (String) deCipher.apply(json);
        Logger.d(TAG, "getValue", key + ", value: xxxxx");
        Gson gson = GsonUtils.GSON;
        TypeToken typeToken = TypeToken.get(type.getType());
        if (json == null) {
            return null;
        }
        return (T) gson.fromJson(new StringReader(json), typeToken);
    }

    public <T> void setValue(String key, T value, Class<? super T> type,
                             Function<String, String> cipher) {
        String json = GsonUtils.GSON.toJson(value, type);
        Logger.d(TAG, "setValue", key + ", value: xxxxx");
        json = (String) cipher.apply(json);
        sharedPreferences.edit().putString(key, json).apply();
    }

    /**
     * Like the plain Class overload, except that the stored string, or null for a missing key,
     * passes through deCipher first.
     */
    public <T> T getValue(String key, Class<? extends T> type, Function<String, String> deCipher) {
        String json = sharedPreferences.getString(key, null);
        json = (String) deCipher.apply(json);
        Logger.d(TAG, "getValue", key + ", value: xxxxx");
        return (T) GsonUtils.GSON.fromJson(json, type);
    }

    public void setValue(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public void setValue(String key, float value) {
        sharedPreferences.edit().putFloat(key, value).apply();
    }

    public void setValue(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public void setValue(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Stores the raw string without JSON encoding, while a string stored by a JSON setValue comes
     * back from the String getValue in its quoted form, e.g. "abc" is returned with its
     * surrounding quotes.
     */
    public void setValue(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * Each typed getter returns defValue only when the key is absent; SharedPreferences throws
     * ClassCastException if the key holds another type, such as a JSON string.
     */
    public int getValue(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public float getValue(String key, float defValue) {
        return sharedPreferences.getFloat(key, defValue);
    }

    public long getValue(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }

    public boolean getValue(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public String getValue(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }
}
