// Stand-in for a class of ExoPlayer's util and extractor classes (not on Maven Central), written from its callers: only the members they use.
package app.seek;

/**
 * Maps times in a stream to byte positions to seek to.
 */
public interface SeekableMap {

    boolean isSeekable();

    SeekPoints getSeekPoints(long timeUs);

    long getDurationUs();
}
