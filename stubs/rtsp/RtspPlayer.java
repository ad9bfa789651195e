// Stand-in for media-player (ExoPlayer) RTSP internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package rtsp;

import android.net.Uri;

import app.camera.Builder;

/** The RTSP client: its session listener, the stream's URI and the state of playback. */
public class RtspPlayer {
    public Builder listener;
    public Uri uri;
    public boolean ready;
    public int state;
    public boolean loading;
    public long seekTimeUs = -9223372036854775807L;
    public long playOffsetMs;

    /** Starts playing from the position; this stand-in only keeps it. */
    public void seekTo(long positionMs) {
        playOffsetMs = positionMs;
    }
}
