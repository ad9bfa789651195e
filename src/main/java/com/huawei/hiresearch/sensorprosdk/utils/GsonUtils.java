/*
 * Builds one Gson on first request and reuses it; it writes null fields, leaves HTML characters
 * unescaped, and writes maps with complex keys as arrays of key/value pairs.
 */
package com.huawei.hiresearch.sensorprosdk.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtils {
    public static Gson sGson;

    public static Gson getSpecialGson() {
        if (sGson == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.enableComplexMapKeySerialization();
            builder.disableHtmlEscaping();
            builder.serializeNulls();
            sGson = builder.create();
        }
        return sGson;
    }
}
