// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package callbacks;

import responses.ResponsePayload;

/** Takes the replies an RTSP session's channel receives; owner is the session. */
public class MessageCallbacks {
    public Object owner;

    public void onDescribeResponse(ResponsePayload response) {
    }

    public void onPauseResponse() {
    }
}
