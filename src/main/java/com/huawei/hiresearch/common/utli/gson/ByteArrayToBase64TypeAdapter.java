package com.huawei.hiresearch.common.utli.gson;

import json.JsonDeserializationContext;
import json.JsonElement;
import json.JsonPrimitive;
import json.JsonSerializationContext;

import encoding.Base64;
import encoding.BaseNCodec;
import encoding.CodecException;

import java.lang.reflect.Type;

/**
 * Convert byte[] and BASE64 strings when serializing or deserializing JSON.
 */
public class ByteArrayToBase64TypeAdapter {
    /**
     * Returns null when either the element or the target type is null; any other input is read as
     * a string and decoded as standard Base64.
     */
    public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json == null || typeOfT == null) {
            return null;
        }
        BaseNCodec codec = Base64.DEFAULT;
        String text = json.getAsString();
        try {
            CharSequence chars = codec.trimPadding(text);
            // largest possible decoded size, rounded up to whole bytes
            int maxLength = (int) (((long) codec.alphabet.bitsPerChar * chars.length() + 7L) / 8L);
            byte[] buffer = new byte[maxLength];
            int decodedLength = codec.decodeTo(buffer, chars);
            // When the buffer size was already exact, it is returned as is and no second copy is
            // made.
            if (decodedLength == maxLength) {
                return buffer;
            }
            byte[] decoded = new byte[decodedLength];
            System.arraycopy(buffer, 0, decoded, 0, decodedLength);
            return decoded;
        } catch (CodecException e) {
            // Malformed Base64 is reported to the caller as an IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context) {
        // The source must not be null, because its length is read before encoding.
        return new JsonPrimitive(Base64.DEFAULT.encode(src, src.length));
    }
}
