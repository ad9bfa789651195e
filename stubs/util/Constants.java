// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that
// AnalyticsCollector's media-player role and f/extras/CreationExtras call: only the members they use.
package util;

/** Constants and unit helpers. */
public final class Constants {
    public static final int version = 1;

    public static long usToMs(long timeUs) {
        return timeUs / 1000;
    }

    public static long msToUs(long timeMs) {
        return timeMs * 1000;
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
