// Stand-in for a class of firebase-encoders (not on Maven Central), written from its callers: only the members they use.
package encoding;

/**
 * Thrown when a value cannot be encoded.
 */
public final class EncodingException extends RuntimeException {

    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
