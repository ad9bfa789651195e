// Stand-in for media-player (ExoPlayer) RTSP internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package rtsp;

import parsing.ExceptionUtils;

/** The range attribute of a session description: start and end (unset: a live stream). */
public class SdpRange {
    public static final SdpRange DEFAULT = new SdpRange(0, -9223372036854775807L);
    public final long startUs;
    public final long endUs;

    public SdpRange(long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }

    /** Parses the range attribute; this stand-in reads none and answers the default range. */
    public static SdpRange parse(String range) throws ExceptionUtils {
        return DEFAULT;
    }
}
