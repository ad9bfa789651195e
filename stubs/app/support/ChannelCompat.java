package app.support;

/**
 * Stand-in for a compat notification-channel helper (AndroidX, which Maven Central doesn't serve)
 * that the app calls before using a channel; the app passes null and nothing is prepared.
 */
public final class ChannelCompat {
    public static void prepare(Object channel) {
    }
}
