package com.huawei.hiresearch.common.utli.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

/**
 * DateTime type conversion to facilitate Gson serialization/deserialization of DateTime objects.
 *
 */
public class DateTimeTypeAdapter extends TypeAdapter<DateTime> {
    private static final DateTimeFormatter FORMATTER;

    static {
        // The ISO formatter is set to keep the offset it parses, so every DateTime is written and
        // read with the same configuration.
        FORMATTER = ISODateTimeFormat.dateTime().withOffsetParsed();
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
            out.value(FORMATTER.print(value));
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
        // A JSON null token is consumed and read as a null DateTime.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return FORMATTER.parseDateTime(in.nextString());
    }
}
