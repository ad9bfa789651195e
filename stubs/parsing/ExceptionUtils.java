// Stand-in for media-player (ExoPlayer) RTSP internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package parsing;

import java.io.IOException;

/** A malformed session description. */
public class ExceptionUtils extends IOException {
    public ExceptionUtils(String message) {
        super(message);
    }
}
