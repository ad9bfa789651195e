// Stand-in for media-player (ExoPlayer) RTSP internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package rtsp;

import app.presence.ProxyDelegate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The media period of an RTSP stream: its track bindings, and the error that ended preparing. */
public class RtspSession {
    public final List<TrackBinding> tracks = new ArrayList<>();
    public Object sampleOffset;
    public Object sessionId;
    public ProxyDelegate proxy;
    public IOException error;

    /** Keeps the failure of the session's timeline request as the session's error. */
    public void fail(String message, Throwable cause) {
        error = cause == null ? new IOException(message) : new IOException(message, cause);
    }
}
