package app.playlist;

/**
 * A part of a media segment (low-latency playlists): its start and duration in microseconds.
 */
public final class PartSegment extends Segment {

    public PartSegment(long startUs, long durationUs) {
        super(startUs, durationUs);
    }
}
