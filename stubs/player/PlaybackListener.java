// Stand-in for the media player's (ExoPlayer's) playback listener, renamed by the shrinker, which no
// registry serves under this name.
package player;

import playback.PlaybackEvent;

public interface PlaybackListener {
    void onPeriodEvent(Object periodId, PlaybackEvent event);
}
