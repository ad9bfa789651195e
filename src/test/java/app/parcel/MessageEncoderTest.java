package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.encoding.EncodingException;
import app.encoding.FieldDescriptor;
import app.encoding.ObjectEncoderContext;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The encoders write a message's fields, in order and under their tags, into the context.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageEncoderTest {
    /** Writes each field as "name#tag=value". */
    private static final class Fields implements ObjectEncoderContext {
        final List<String> written = new ArrayList<>();

        @Override
        public ObjectEncoderContext add(FieldDescriptor field, Object value) {
            ResultHandle tag = (ResultHandle) field.properties.get(EncodeTarget.class);
            written.add(field.name + "#" + tag.tag + "=" + value);
            return this;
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

        LogEventEncoder.INSTANCE.encode(new EventEnvelope(frame), out);

        assertEquals(List.of("logEventKey#1=" + header, "eventCount#2=7", "inferenceDurationStats#3=" + payload),
                out.written);
    }

    @Test
    public void mapEntryIsWrittenAsKeyThenValue() throws Exception {
        Fields out = new Fields();
        new MapEntryEncoder(0).encode(new AbstractMap.SimpleEntry<>("k", 5), out);
        assertEquals(List.of("key#1=k", "value#2=5"), out.written);

        assertThrows(EncodingException.class, () -> new MapEntryEncoder(1).encode("x", out));
    }
}
