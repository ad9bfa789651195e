// Stand-in for a class of firebase-encoders (not on Maven Central), written from its callers: only the members they use.
package encoding;

import java.io.IOException;

/**
 * Encodes an object as a set of named fields into an {@link ObjectEncoderContext}.
 */
public interface Operation {

    void encode(Object value, Object context) throws IOException;
}
