// Stand-in for the media player's (ExoPlayer's) playback info, renamed by the shrinker, which no
// registry serves under this name: the members upload/step/TopicStep, AnalyticsCollector,
// app/task/TaskRunner and f/extras/CreationExtras use.
package player;

import source.PeriodId;

/** The player's playback info: timeline, period, positions, state and parameters. */
public class MediaPeriodInfo {
    public TimelineWindow timeline = TimelineWindow.empty;
    public PeriodId periodId;
    public long requestedPosition;
    public long positionUs;
    public int playbackState;
    public PlaybackParams playbackParameters = new PlaybackParams(1f, 1f);

    public MediaPeriodInfo copyWithPlaybackState(int playbackState) {
        MediaPeriodInfo copy = copy();
        copy.playbackState = playbackState;
        return copy;
    }

    public MediaPeriodInfo copyWithPlaybackParameters(PlaybackParams playbackParameters) {
        MediaPeriodInfo copy = copy();
        copy.playbackParameters = playbackParameters;
        return copy;
    }

    private MediaPeriodInfo copy() {
        MediaPeriodInfo copy = new MediaPeriodInfo();
        copy.timeline = timeline;
        copy.periodId = periodId;
        copy.requestedPosition = requestedPosition;
        copy.positionUs = positionUs;
        copy.playbackState = playbackState;
        copy.playbackParameters = playbackParameters;
        return copy;
    }
}
