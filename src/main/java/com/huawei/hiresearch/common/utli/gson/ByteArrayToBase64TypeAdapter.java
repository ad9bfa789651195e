package com.huawei.hiresearch.common.utli.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Base64;

/**
 * Convert byte[] and BASE64 strings when serializing or deserializing JSON.
 */
public class ByteArrayToBase64TypeAdapter implements JsonSerializer<byte[]>, JsonDeserializer<byte[]> {
    /**
     * Returns null when either the element or the target type is null; any other input is read as
     * a string and decoded as standard Base64.
     */
    @Override
    public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json == null || typeOfT == null) {
            return null;
        }
        String text = json.getAsString();
        // Malformed Base64 is reported to the caller as an IllegalArgumentException.
        return Base64.getDecoder().decode(text);
    }

    @Override
    public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context) {
        // The source must not be null: encoding a null array throws.
        return new JsonPrimitive(Base64.getEncoder().encodeToString(src));
    }
}
