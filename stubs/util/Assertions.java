// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that
// AnalyticsCollector's media-player role and app/task2/DispatchTask call: only the members they use.
package util;

/** State and argument checks. */
public final class Assertions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
