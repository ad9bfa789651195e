// Stand-in for ExoPlayer's player listener (not on Maven Central): the calls made on it, each
// doing nothing unless a listener overrides it.
package player;

import playback.PlaybackFailure;

public interface PlayerListener {

    default void onError(PlaybackFailure error) {
    }
}
