/*
 * Wraps one JSON payload as an archive file whose content type is set to json and whose timestamp
 * is the moment of construction. The object constructor serializes data with the shared GSON
 * instance using the given Type. It then hands the text to the string constructor, which stores it
 * with the end date. Readers get the bytes through getByteSource.
 */
package com.huawei.hiresearch.common.security.data;

import com.google.common.base.Objects;

import com.huawei.hiresearch.common.utli.gson.GsonUtils;

import com.google.common.io.ByteSource;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.joda.time.DateTime;

public class JsonArchiveFile extends ResearchArchiveFile {

    public static final String FILETYPE_JSON = "json";

    private final DateTime endDate;

    private final String json;

    public JsonArchiveFile(String filename, String microTaskName, String microTaskVersion,
                           DateTime endDate, Object data, Type type, String metadataType) {
        this(filename, microTaskName, microTaskVersion, endDate,
                GsonUtils.GSON.toJson(data, type), metadataType);
    }

    public JsonArchiveFile(String filename, String microTaskName, String microTaskVersion,
                           DateTime endDate, String json, String metadataType) {
        // new DateTime() stamps the current time, so two otherwise identical files built at
        // different moments differ in timestamp.
        super(filename, new DateTime(), microTaskName, microTaskVersion, FILETYPE_JSON, metadataType);

        this.endDate = endDate;
        this.json = json;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        JsonArchiveFile file = (JsonArchiveFile) obj;
        // Only filename, end date and JSON text are compared, so the construction timestamp and
        // the other metadata fields inherited from FileInfo do not affect equality.
        return Objects.equal(getFileName(), file.getFileName())
                && Objects.equal(endDate, file.endDate)
                && Objects.equal(json, file.json);
    }

    @Override
    public ByteSource getByteSource() {
        // Encodes the text as UTF-8 on every call and wraps the fresh array, so each returned
        // ByteSource holds its own copy of the bytes.
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        return ByteSource.wrap(bytes);
    }

    @Override
    public DateTime getEndDate() {
        return endDate;
    }

    @Override
    public String getFilename() {
        return super.getFileName();
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.getFileName(), this.endDate, this.json});
    }

    @Override
    public String getOriginFilePath() {
        return null;
    }

    @Override
    public String toString() {
        return GsonUtils.GSON.toJson(this);
    }
}
