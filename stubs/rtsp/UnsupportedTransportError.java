// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package rtsp;

import Q7.K_2;

public class UnsupportedTransportError extends K_2 {
    public UnsupportedTransportError(String message) {
        super(message, null);
    }
}
