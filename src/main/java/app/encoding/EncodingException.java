package app.encoding;

/**
 * Thrown when a value can't be encoded (e.g. no encoder for its type).
 */
public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
