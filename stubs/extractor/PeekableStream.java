// Stand-in for a class of ExoPlayer's util and extractor classes (not on Maven Central), written from its callers: only the members they use.
package extractor;

/**
 * Input of an extractor that can be read in full blocks.
 */
public interface PeekableStream {

    /**
     * Reads exactly length bytes into target at offset. Returns false only when allowEndOfInput
     * is set and the input ended before the first byte.
     */
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    /**
     * Peeks exactly length bytes into target at offset, without moving the read position. Returns
     * false only when allowEndOfInput is set and the input ended before the first byte.
     */
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
