// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the members f/extras/CreationExtras uses.
package player;

/** Where to seek: a window of a timeline and a position in it. */
public final class SeekTarget {
    public final TimelineWindow timeline;
    public final int windowIndex;
    public final long positionUs;

    public SeekTarget(TimelineWindow timeline, int windowIndex, long positionUs) {
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.positionUs = positionUs;
    }
}
