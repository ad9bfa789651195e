// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that
// AnalyticsCollector's media-player role calls: only the members it uses.
package util;

/** An event queued for the analytics listeners. */
public interface ListenerEvent {

    /** Runs the event on one listener. */
    default void invoke(Object listener) {
    }
}
