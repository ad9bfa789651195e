// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package responses;

import java.util.Map;

import b1.q_2;

/** A DESCRIBE reply: its headers, the session description's attributes and the status. */
public class ResponsePayload {
    public final q_2 headers;
    public final Map sessionDescription;
    public final int status;

    public ResponsePayload(q_2 headers, Map sessionDescription, int status) {
        this.headers = headers;
        this.sessionDescription = sessionDescription;
        this.status = status;
    }
}
