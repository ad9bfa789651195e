package app.encoding;

import java.io.IOException;

/**
 * Where an ObjectEncoder writes: one call per field of the message, in the encoder's order.
 */
public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;
}
