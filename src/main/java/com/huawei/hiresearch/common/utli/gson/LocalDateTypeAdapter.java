package com.huawei.hiresearch.common.utli.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.LocalDate;
import org.joda.time.format.ISODateTimeFormat;

/**
 * LocalDate type conversion to facilitate Gson serialization/deserialization of LocalDate objects.
 */
public class LocalDateTypeAdapter extends TypeAdapter<LocalDate> {
    /**
     * write
     *
     * @param out out
     * @param value value
     * @throws IOException IOException
     */
    @Override
    public void write(JsonWriter out, LocalDate value) throws IOException {
        if (out != null) {
            if (value != null) {
                // A null value is written as JSON null; a null writer is reported as an
                // IOException.
                out.value(ISODateTimeFormat.date().print(value));
            } else {
                out.nullValue();
            }
        } else {
            throw new IOException("writer is empty");
        }
    }

    /**
     * read
     *
     * @param in in
     * @return LocalDate LocalDate
     * @throws IOException IOException
     */
    @Override
    public LocalDate read(JsonReader in) throws IOException {
        if (in != null) {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // The string is parsed into a date-time and then reduced to a LocalDate, so any time
            // part in the input is dropped.
            return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(in.nextString()).toLocalDate();
        } else {
            throw new IOException("reader is empty");
        }
    }
}
