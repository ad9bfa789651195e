// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that
// AnalyticsCollector's media-player role calls: only the members it uses.
package analytics;

import util.ListenerEvent;

/** An analytics event for the listeners, picked by kind. */
public final class StateEventCallback implements ListenerEvent {
    public final int kind;

    public StateEventCallback(int kind) {
        this.kind = kind;
    }
}
