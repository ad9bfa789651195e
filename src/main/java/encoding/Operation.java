package encoding;

import java.io.IOException;

/**
 * Encodes an object as a set of named fields into an {@link ObjectEncoderContext}.
 */
public interface Operation {

    void encode(Object value, Object context) throws IOException;
}
