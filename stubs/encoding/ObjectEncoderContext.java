// Stand-in for a class of firebase-encoders (not on Maven Central), written from its callers: only the members they use.
package encoding;

import java.io.IOException;

/**
 * What an {@link Operation} writes the named fields of one object into.
 */
public interface ObjectEncoderContext {

    ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException;
}
