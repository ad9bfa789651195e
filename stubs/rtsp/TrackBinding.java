// Stand-in for media-player (ExoPlayer) RTSP internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package rtsp;

/** Loads one track of a session and writes its samples to its output. */
public class TrackBinding {
    public final RtspSession session;
    public final RtspTrack track;
    public final int index;
    public final Object sessionId;
    public final Output output = new Output();

    public TrackBinding(RtspSession session, RtspTrack track, int index, Object sessionId) {
        this.session = session;
        this.track = track;
        this.index = index;
        this.sessionId = sessionId;
    }

    public static class Output {
        public TrackFormat format;

        public void configure(TrackFormat format, Object sampleOffset, int flags) {
            this.format = format;
        }
    }
}
