// Stand-in for the media player's (ExoPlayer's) listener event, renamed by the shrinker, which no
// registry serves under this name: one call made on each listener.
package events;

import player.PlaybackListener;

public interface ListenerEvent {
    void invoke(PlaybackListener listener);
}
