// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that
// AnalyticsCollector's media-player role and app/media/dispatch/MediaDispatcher call: only the members they use.
package util;

/** State and argument checks, and the trace sections around codec creation. */
public final class Assertions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void beginSection(String sectionName) {
        android.os.Trace.beginSection(sectionName);
    }

    public static void endSection() {
        android.os.Trace.endSection();
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
