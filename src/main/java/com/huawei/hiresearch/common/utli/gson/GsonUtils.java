package com.huawei.hiresearch.common.utli.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Gson related processing methods.
 *
 */
public class GsonUtils {
    /**
     * GSON
     */
    public static final Gson GSON;

    static {
        // One shared decoder with Base64 byte arrays and Joda date types; HTML characters are left
        // unescaped and null fields are kept in the output.
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
        builder.registerTypeAdapter(LocalDate.class, new LocalDateTypeAdapter());
        builder.registerTypeAdapter(DateTime.class, new DateTimeTypeAdapter());
        builder.disableHtmlEscaping();
        builder.serializeNulls();
        GSON = builder.create();
    }

    /**
     * Returns a Gson instance for Json to Object.
     *
     * @param clazz Object type
     * @param read Adapter for deserialization
     * @return Gson Gson
     */
    public static Gson createGSON(Type clazz, Object read) {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(byte[].class, new ByteArrayToBase64TypeAdapter());
        builder.registerTypeAdapter(LocalDate.class, new LocalDateTypeAdapter());
        builder.registerTypeAdapter(DateTime.class, new DateTimeTypeAdapter());
        // The caller's adapter is registered last, after the defaults, so it can take a type that
        // one of the defaults also covers.
        builder.registerTypeAdapter(clazz, read);
        builder.disableHtmlEscaping();
        builder.serializeNulls();
        return builder.create();
    }

    /**
     * Json to Object
     *
     * @param json string
     * @param type object type
     * @param <T> object type
     * @return java object
     */
    public static <T> T fromJson(String json, Class<T> type) {
        // The cast is unchecked; it relies on the decoder returning an instance of the requested
        // class.
        return (T) GSON.fromJson(json, type);
    }

    /**
     * Specialized toString method.
     *
     * @param src arbitrary object
     * @param <T> arbitrary type
     * @return json string
     */
    public static <T> String toString(T src) {
        return GSON.toJson(src);
    }
}
