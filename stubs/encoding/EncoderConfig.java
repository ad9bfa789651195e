// Stand-in for a class of firebase-encoders (not on Maven Central), written from its callers: only the members they use.
package encoding;

/**
 * Registry of object encoders by class.
 */
public interface EncoderConfig {

    EncoderConfig registerEncoder(Class type, Operation encoder);
}
