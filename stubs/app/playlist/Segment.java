// Stand-in for a class of ExoPlayer's HLS classes (not on Maven Central), written from its callers: only the members they use.
package app.playlist;

/**
 * A media segment of a playlist snapshot: its start and duration in microseconds.
 */
public class Segment {

    public final long startUs;

    public final long durationUs;

    public Segment(long startUs, long durationUs) {
        this.startUs = startUs;
        this.durationUs = durationUs;
    }
}
