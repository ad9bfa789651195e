// Stand-in for a class of firebase-encoders (not on Maven Central), written from its callers: only the members they use.
package protobuf.encoder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the protobuf settings of a field (its tag and integer encoding, held by
 * {@link ProtobufConfig}); field descriptors carry it as a property.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Protobuf {
}
