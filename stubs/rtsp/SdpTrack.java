// Stand-in for media-player (ExoPlayer) RTSP internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package rtsp;

/** A media track of a session description, with its RTP map. */
public class SdpTrack {
    public RtpMap rtpMap;

    public static class RtpMap {
        public String encodingName;
    }
}
