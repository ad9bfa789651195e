// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that
// AnalyticsCollector's media-player role calls: only the members it uses.
package player;

import source.PeriodId;

/** A playback failure, with the period it happened in when known. */
public class PlaybackException extends Exception {
    public PeriodId mediaPeriodId;
}
