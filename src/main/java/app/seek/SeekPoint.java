package app.seek;

/**
 * A time in microseconds and the byte position where it starts.
 */
public final class SeekPoint {

    public final long timeUs;

    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
