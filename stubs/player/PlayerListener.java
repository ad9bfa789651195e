// Stand-in for ExoPlayer's player listener (not on Maven Central): the calls made on it, each
// doing nothing unless a listener overrides it (the notify* events are AnalyticsCollector's).
package player;

import playback.PlaybackFailure;
import java.util.List;

import metadata.Metadata;
import selection.ProgressInfo;
import source.MediaLoadEvent;
import text.CueSet;
import video.VideoSize;

public interface PlayerListener {

    default void onError(PlaybackFailure error) {
    }

    default void notifyLoadEvent(MediaLoadEvent mediaLoadEvent, ProgressInfo progressInfo) {
    }

    default void notifyPlaybackEvent(PlaybackParameters playbackParameters) {
    }

    default void notifyVideoSizeEvent(VideoSizeInfo videoSizeInfo) {
    }

    default void notifyPlayerErrorEvent(PlaybackException playbackException) {
    }

    default void notifyPlaybackStateEvent(PlaybackStateInfo playbackStateInfo) {
    }

    default void notifyTimelineEvent(CueGroup cueGroup) {
    }

    default void notifyPlayWhenReadyEvent(int i, boolean z) {
    }

    default void notifyRepeatModeChanged(int i) {
    }

    default void notifyTimelineChanged(int i) {
    }

    default void notifyLoadingChanged(boolean z) {
    }

    default void notifySkipSilenceChanged(boolean z) {
    }

    default void notifyCues(List list) {
    }

    default void notifyPlayerStateChanged(int i, boolean z) {
    }

    default void notifyPlayWhenReadyChanged(int i, boolean z) {
    }

    default void notifyVolumeChanged(float f) {
    }

    default void notifyPlaybackStateChanged(int i) {
    }

    default void notifySurfaceSizeChanged(int i, int i2) {
    }

    default void notifyIsPlayingChanged(boolean z) {
    }

    default void notifyPlayerErrorChanged(PlaybackException playbackException) {
    }

    default void notifyCommandsChanged(Commands commands) {
    }

    default void notifyVideoSizeChanged(VideoSize videoSize) {
    }

    default void notifyPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
    }

    default void notifyMetadata(Metadata metadata) {
    }

    default void notifyMediaItemTransition(MediaItem mediaItem, int i) {
    }

    default void notifySeekProcessed() {
    }

    default void onDetailsChanged(MediaDetails details) {
    }

    default void onTrackDetailsChanged(TrackDetails details) {
    }

    default void onCues(CueSet cues) {
    }

    default void onPlaybackSettingsChanged(PlaybackSettings settings) {
    }
}
