package com.huawei.hiresearch.common.utli.gson;

import json.JsonTypeAdapter;

import jsonio.JsonReader;
import jsonio.JsonWriter;

import java.io.IOException;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

/**
 * DateTime type conversion to facilitate Gson serialization/deserialization of DateTime objects.
 *
 */
public class DateTimeTypeAdapter extends JsonTypeAdapter<DateTime> {
    private static final DateTimeFormatter FORMATTER;

    static {
        // The formatter flag c is forced to true while the other settings are kept, so every
        // DateTime is written and read with the same configuration.
        DateTimeFormatter formatter = ISODateTimeFormat.E;
        if (!formatter.c) {
            formatter = new DateTimeFormatter(formatter.a, formatter.b, true, formatter.d, null);
        }
        FORMATTER = formatter;
    }

    /**
     * write方法
     *
     * @param out out
     * @param value value
     * @throws IOException IOException
     */
    @Override
    public void write(JsonWriter out, DateTime value) throws IOException {
        if (out == null) {
            throw new IOException("write error!");
        }
        if (value != null) {
            // A null value is written as JSON null rather than skipped, matching the
            // serializeNulls setting in GsonUtils.
            out.value(FORMATTER.c(value));
        } else {
            out.nullValue();
        }
    }

    /**
     * read方法
     *
     * @param in in
     * @return DateTime DateTime
     * @throws IOException IOException
     */
    @Override
    public DateTime read(JsonReader in) throws IOException {
        if (in == null) {
            throw new IOException("reader is null");
        }
        // A JSON null token is not handled here, so reading one fails in nextString instead of
        // returning null.
        return FORMATTER.a(in.nextString());
    }
}
