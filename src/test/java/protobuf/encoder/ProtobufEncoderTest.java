/*
 * Writes one field of each kind through ProtobufEncoder, used as an ObjectEncoderContext, and
 * compares the raw protobuf bytes. Each field gets its tag and integer encoding from the
 * ProtobufConfig stored in its FieldDescriptor under the Protobuf key.
 */
package protobuf.encoder;

import static org.junit.Assert.assertArrayEquals;

import app.messaging.model.MessageType;

import encoding.EntryEncoder;
import encoding.FieldDescriptor;
import encoding.ObjectEncoderContext;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtobufEncoderTest {

    static FieldDescriptor field(String name, int tag, IntEncoding encoding) {
        return new FieldDescriptor(name, Collections.singletonMap(Protobuf.class, new ProtobufConfig(tag, encoding)));
    }

    @Test
    public void writesTheWireFormatOfScalarsEnumsAndMaps() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ProtobufEncoder encoder = new ProtobufEncoder(out, new HashMap(), new HashMap(), new EntryEncoder(0));
        ObjectEncoderContext context = encoder;

        context.add(field("id", 1, IntEncoding.DEFAULT), 150);
        // SIGNED uses zigzag encoding, so -2 becomes 3. The key byte 0x10 is tag 2 with the varint
        // wire type.
        context.add(field("delta", 2, IntEncoding.SIGNED), -2L);
        context.add(field("name", 3, IntEncoding.DEFAULT), "hi");
        context.add(field("type", 4, IntEncoding.DEFAULT), MessageType.TOPIC);
        // The empty string at tag 5 is expected to write nothing, which is why the bytes jump from
        // tag 4 straight to 0x32 for tag 6.
        context.add(field("empty", 5, IntEncoding.DEFAULT), "");
        context.add(field("labels", 6, IntEncoding.DEFAULT), Collections.singletonMap("k", 7));

        // 150 encodes as the varint 96 01, 0x1a is tag 3 length-delimited, and TOPIC is written as
        // 2. The map entry is a nested 5-byte message with the key as field 1 (0a 01 'k') and the
        // value as field 2 (10 07).
        assertArrayEquals(new byte[] {
                0x08, (byte) 0x96, 0x01,
                0x10, 0x03,
                0x1a, 0x02, 'h', 'i',
                0x20, 0x02,
                0x32, 0x05, 0x0a, 0x01, 'k', 0x10, 0x07,
        }, out.toByteArray());
    }
}
