// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that
// AnalyticsCollector's media-player role calls: only the members it uses.
package session;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import player.PlayerImplInternal;
import player.TimelineWindow;
import player.WindowHolder;
import source.MediaItemKey;

/** The periods the analytics track: the queue of timelines and the current, active and playing period. */
public final class CameraSessionState {
    public Object period;
    public Object timelines;
    public Object windowsByPeriod;
    public Object currentPeriod;
    public Object activePeriod;
    public Object playingPeriod;

    public static MediaItemKey findCurrentPeriod(PlayerImplInternal player, ImmutableList queue, MediaItemKey playingPeriod, WindowHolder period) {
        return player.getCurrentTimeline().isEmpty() ? null : playingPeriod;
    }

    public void updateTimelines(TimelineWindow timeline) {
        windowsByPeriod = ImmutableMap.of();
    }
}
