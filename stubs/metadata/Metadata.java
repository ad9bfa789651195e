// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that
// AnalyticsCollector's media-player role calls: only the members it uses.
package metadata;

/** Timed metadata of the media. */
public final class Metadata {
}
