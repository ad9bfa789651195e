// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package rtspclient;

import java.util.Map;

/** A parsed SDP body: its session-level attributes by name. */
public class SessionDescription {
    public final Map attributes;

    public SessionDescription(Map attributes) {
        this.attributes = attributes;
    }
}
