package decoding;

/**
 * Stand-in for the media player's decoder query failure, which Maven Central doesn't serve.
 */
public final class DecoderQueryException extends Exception {
    public DecoderQueryException(Throwable cause) {
        super(cause);
    }
}
