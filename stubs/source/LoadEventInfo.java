// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that
// AnalyticsCollector's media-player role calls: only the members it uses.
package source;

/** A value of the media source events. */
public final class LoadEventInfo {
}
