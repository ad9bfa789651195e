// Stand-in for a class of ExoPlayer's HLS classes (not on Maven Central), written from its callers: only the members they use.
package app.playlist;

/**
 * A part of a media segment (low-latency playlists): its start and duration in microseconds.
 */
public final class PartSegment extends Segment {

    public PartSegment(long startUs, long durationUs) {
        super(startUs, durationUs);
    }
}
