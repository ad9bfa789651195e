/*
 * Encoder selected by an integer code: code 1 writes a Map.Entry into an ObjectEncoderContext as
 * two fields, key and value, using the protobuf encoder's key and value descriptors, while every
 * other code throws EncodingException naming the value's class.
 */
package encoding;

import protobuf.encoder.ProtobufEncoder;

import java.io.IOException;
import java.util.Map;

public final class EntryEncoder implements Operation {
    public final int type;

    public EntryEncoder(int i) {
        this.type = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.type) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1: {
                // The key is added before the value, so the encoded entry keeps key-first field
                // order.
                Map.Entry entry = (Map.Entry) obj;
                ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
                Object key = entry.getKey();
                objectEncoderContext.add(ProtobufEncoder.KEY_DESCRIPTOR, key);
                objectEncoderContext.add(ProtobufEncoder.VALUE_DESCRIPTOR, entry.getValue());
                return;
            }
            default:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
