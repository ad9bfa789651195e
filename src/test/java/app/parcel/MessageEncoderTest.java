/*
 * Uses a recording ObjectEncoderContext to capture what the encoders write. LogEventEncoder writes
 * an EventEnvelope's frame as header, priority and payload under tags 1 to 3. MapEntryEncoder(0)
 * writes a map entry as key, then value, while MapEntryEncoder(1) given a plain string throws
 * EncodingException.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ObjectEncoderContext;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import protobuf.encoder.ProtobufConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The encoders write a message's fields, in order and under their tags, into the context.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageEncoderTest {
    /** Writes each field as "name#tag=value", the tag from the field's one property. */
    private static final class Fields implements ObjectEncoderContext {
        /**
         * Entries are kept in call order, so the assertions check order as well as content.
         */
        final List<String> written = new ArrayList<>();

        @Override
        public ObjectEncoderContext add(FieldDescriptor field, Object value) {
            // Reads the first property as a ProtobufConfig; a field whose first property has
            // another type would fail this cast.
            ProtobufConfig tag = (ProtobufConfig) field.properties.values().iterator().next();
            written.add(field.name + "#" + tag.tag + "=" + value);
            return this;
        }

        @Override
        public ObjectEncoderContext add(FieldDescriptor field, int value) {
            // Boxing routes the int and long overloads into the Object recorder, so every value is
            // recorded in the same format.
            return add(field, (Object) value);
        }

        @Override
        public ObjectEncoderContext add(FieldDescriptor field, long value) {
            return add(field, (Object) value);
        }
    }

    @Test
    public void logEventIsWrittenAsThreeTaggedFields() throws Exception {
        ExtendedSensorFrame frame = new ExtendedSensorFrame();
        EventHeader header = new EventHeader();
        EventPayload payload = new EventPayload();
        frame.header = header;
        frame.priority = 7;
        frame.payload = payload;
        Fields out = new Fields();

        // The frame's header, priority and payload come out under the field names logEventKey,
        // eventCount and inferenceDurationStats.
        LogEventEncoder.INSTANCE.encode(new EventEnvelope(frame), out);

        assertEquals(List.of("logEventKey#1=" + header, "eventCount#2=7", "inferenceDurationStats#3=" + payload),
                out.written);
    }

    @Test
    public void mapEntryIsWrittenAsKeyThenValue() throws Exception {
        Fields out = new Fields();
        new MapEntryEncoder(0).encode(new AbstractMap.SimpleEntry<>("k", 5), out);
        assertEquals(List.of("key#1=k", "value#2=5"), out.written);

        // The same recorder is reused; only the throw is asserted, not what was written before it.
        assertThrows(EncodingException.class, () -> new MapEntryEncoder(1).encode("x", out));
    }
}
