package com.huawei.hiresearch.common.storage.file;

import com.google.gson.Gson;

import com.google.common.primitives.Primitives;

import com.google.gson.reflect.TypeToken;
import com.huawei.hiresearch.common.utli.gson.GsonUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import lombok.SneakyThrows;

/**
 * Reads and writes one object as JSON in a plain file through the shared GsonUtils.GSON codec.
 */
public class JsonPersist {
    /**
     * The reader is closed before returning, including when parsing throws.
     */
    public <T> T read(String filename, Class<T> classOfT) throws FileNotFoundException {
        BufferedReader reader = new BufferedReader(new FileReader(filename));
        try {
            Gson gson = GsonUtils.GSON;
            Object object = gson.fromJson(reader, TypeToken.get(classOfT));
            // The type is wrapped by Primitives.wrap before the cast, so primitive classes such as
            // int.class come back as their boxed value.
            return (T) Primitives.wrap(classOfT).cast(object);
        } finally {
            try {
                reader.close();
            } catch (IOException ignored) {
                // nothing useful to do if closing fails
            }
        }
    }

    /**
     * SneakyThrows lets an IOException from opening or writing reach the caller unchecked; an
     * existing file is overwritten, not appended to.
     */
    @SneakyThrows
    public void write(Object object, String filename) {
        String json = GsonUtils.GSON.toJson(object);
        FileWriter writer = null;
        try {
            writer = new FileWriter(filename);
            writer.write(json);
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
