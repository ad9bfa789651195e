package com.huawei.hiresearch.common.utli.gson;

import json.JsonTypeBuilder;
import json.JsonTypeDecoder;

import java.lang.reflect.Type;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Gson related processing methods.
 *
 */
public class GsonUtils {
    /**
     * GSON JsonTypeDecoder
     */
    public static final JsonTypeDecoder GSON;

    static {
        // One shared decoder with Base64 byte arrays and Joda date types; HTML characters are left
        // unescaped and null fields are kept in the output.
        JsonTypeBuilder builder = new JsonTypeBuilder();
        builder.registerTypeAdapter(new ByteArrayToBase64TypeAdapter(), byte[].class);
        builder.registerTypeAdapter(new LocalDateTypeAdapter(), LocalDate.class);
        builder.registerTypeAdapter(new DateTimeTypeAdapter(), DateTime.class);
        builder.escapeHtmlChars = false;
        builder.serializeNulls = true;
        GSON = builder.build();
    }

    /**
     * Returns a Gson instance for Json to Object.
     *
     * @param clazz Object type
     * @param read Adapter for deserialization
     * @return Gson Gson
     */
    public static JsonTypeDecoder createGSON(Type clazz, Object read) {
        JsonTypeBuilder builder = new JsonTypeBuilder();
        builder.registerTypeAdapter(new ByteArrayToBase64TypeAdapter(), byte[].class);
        builder.registerTypeAdapter(new LocalDateTypeAdapter(), LocalDate.class);
        builder.registerTypeAdapter(new DateTimeTypeAdapter(), DateTime.class);
        // The caller's adapter is registered last, after the defaults, so it can take a type that
        // one of the defaults also covers.
        builder.registerTypeAdapter(read, clazz);
        builder.escapeHtmlChars = false;
        builder.serializeNulls = true;
        return builder.build();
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
