// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that
// AnalyticsCollector's media-player role calls: only the members it uses.
package analytics;

import player.TimelineWindow;
import source.MediaItemKey;

/** When an analytics event happened, in the timeline and the player. */
public final class EventTime {
    public final long realtimeMs;
    public final TimelineWindow timeline;
    public final int windowIndex;
    public final MediaItemKey mediaPeriodId;
    public final long eventPlaybackPositionMs;
    public final TimelineWindow currentTimeline;
    public final int currentWindowIndex;
    public final MediaItemKey currentMediaPeriodId;
    public final long currentPlaybackPositionMs;
    public final long totalBufferedDurationMs;

    public EventTime(long realtimeMs, TimelineWindow timeline, int windowIndex, MediaItemKey mediaPeriodId, long eventPlaybackPositionMs, TimelineWindow currentTimeline, int currentWindowIndex, MediaItemKey currentMediaPeriodId, long currentPlaybackPositionMs, long totalBufferedDurationMs) {
        this.realtimeMs = realtimeMs;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.eventPlaybackPositionMs = eventPlaybackPositionMs;
        this.currentTimeline = currentTimeline;
        this.currentWindowIndex = currentWindowIndex;
        this.currentMediaPeriodId = currentMediaPeriodId;
        this.currentPlaybackPositionMs = currentPlaybackPositionMs;
        this.totalBufferedDurationMs = totalBufferedDurationMs;
    }
}
