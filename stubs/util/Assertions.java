// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that
// AnalyticsCollector's media-player role calls: only the members it uses.
package util;

/** State checks. */
public final class Assertions {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
