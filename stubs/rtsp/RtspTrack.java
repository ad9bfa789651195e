// Stand-in for media-player (ExoPlayer) RTSP internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package rtsp;

import android.net.Uri;

/** A track of the session description, with the URI it is loaded from. */
public class RtspTrack {
    public final SessionInfo sessionInfo;
    public final SdpTrack sdpTrack;
    public final Uri uri;
    public TrackFormat format;

    public RtspTrack(SessionInfo sessionInfo, SdpTrack sdpTrack, Uri uri) {
        this.sessionInfo = sessionInfo;
        this.sdpTrack = sdpTrack;
        this.uri = uri;
    }
}
