/*
 * Checks JsonValueWriter with the encoder maps, fallback encoder and null flag taken from a
 * JsonConfig. A custom encoder registered for Event writes named fields through
 * ObjectEncoderContext, and the writer handles the nested map, Date, byte array, enum, Boolean and
 * null itself. The writer's jsonWriter is flushed before the StringWriter is read.
 */
package encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.messaging.model.MessageType;

import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonValueWriterTest {

    /**
     * Plain holder for the custom encoder. The second test never registers an encoder for it, so
     * it counts as an unknown object there.
     */
    static final class Event {
        String name;
        int count;
        long at;
        Object extra;
    }

    /**
     * Descriptors carrying no annotations, which name the JSON keys the Event encoder writes.
     */
    static final FieldDescriptor NAME = new FieldDescriptor("name", Collections.emptyMap());
    static final FieldDescriptor COUNT = new FieldDescriptor("count", Collections.emptyMap());
    static final FieldDescriptor AT = new FieldDescriptor("at", Collections.emptyMap());
    static final FieldDescriptor EXTRA = new FieldDescriptor("extra", Collections.emptyMap());

    @Test
    public void encodesRegisteredObjectsWithBuiltInValues() throws Exception {
        JsonConfig config = new JsonConfig();
        // The context arrives untyped and is cast to ObjectEncoderContext so that fields can be
        // added by descriptor. The order of the add calls is the key order expected in the output.
        config.registerEncoder(Event.class, (value, context) -> {
            Event event = (Event) value;
            ObjectEncoderContext out = (ObjectEncoderContext) context;
            out.add(NAME, event.name);
            out.add(COUNT, event.count);
            out.add(AT, event.at);
            out.add(EXTRA, event.extra);
        });
        Event event = new Event();
        event.name = "open";
        event.count = 3;
        event.at = 1700000000000L;
        // A LinkedHashMap keeps insertion order, and the expected "extra" object depends on that
        // order.
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("when", new Date(0));
        extra.put("bytes", new byte[] {1, 2, 3});
        extra.put("type", MessageType.TOPIC);
        extra.put("ok", Arrays.asList(true, null));
        event.extra = extra;

        StringWriter out = new StringWriter();
        JsonValueWriter writer = new JsonValueWriter(out, config.objectEncoders, config.valueEncoders,
                config.fallbackEncoder, config.serializeNulls);
        writer.writeValue(Collections.singletonList(event));
        writer.jsonWriter.flush();

        // Date(0) is expected as UTC ISO-8601 with milliseconds, bytes 1, 2, 3 as the Base64 text
        // AQID, and the enum as its name. The null inside the list is kept as null.
        assertEquals("[{\"name\":\"open\",\"count\":3,\"at\":1700000000000,\"extra\":"
                + "{\"when\":\"1970-01-01T00:00:00.000Z\",\"bytes\":\"AQID\",\"type\":\"TOPIC\",\"ok\":[true,null]}}]",
                out.toString());
    }

    @Test
    public void refusesNonStringKeysAndUnknownObjects() {
        JsonConfig config = new JsonConfig();
        // A fresh config has no encoder for Event. Both a map keyed by the Integer 1 and a bare
        // Event are expected to fail with EncodingException.
        assertThrows(EncodingException.class, () -> new JsonValueWriter(new StringWriter(), config.objectEncoders,
                config.valueEncoders, config.fallbackEncoder, config.serializeNulls)
                .writeValue(Collections.singletonMap(1, "one")));
        assertThrows(EncodingException.class, () -> new JsonValueWriter(new StringWriter(), config.objectEncoders,
                config.valueEncoders, config.fallbackEncoder, config.serializeNulls).writeValue(new Event()));
    }
}
