// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that
// AnalyticsCollector's media-player role calls: only the members it uses.
package player;

/** The player's playback state. */
public final class PlaybackStateInfo {
}
