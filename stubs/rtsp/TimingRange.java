// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package rtsp;

import I0.G_2;

/** The time range of a session. */
public class TimingRange {
    /** The range when a reply gives none. */
    public static final TimingRange DEFAULT = new TimingRange();

    public long startTimeMs;

    public static TimingRange parse(String range) throws G_2 {
        return DEFAULT;
    }
}
