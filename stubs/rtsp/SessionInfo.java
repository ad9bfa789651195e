// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package rtsp;

import callbacks.MessageCallbacks;

/** The RTSP message channel: closed once closed, listener takes what it receives. */
public class SessionInfo {
    public boolean closed;
    public MessageCallbacks listener;
}
