package app.seek;

/**
 * Maps times in a stream to byte positions to seek to.
 */
public interface SeekableMap {

    boolean isSeekable();

    SeekPoints getSeekPoints(long timeUs);

    long getDurationUs();
}
