// Stand-in for a class of ExoPlayer's util and extractor classes (not on Maven Central), written from its callers: only the members they use.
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
