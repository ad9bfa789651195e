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
