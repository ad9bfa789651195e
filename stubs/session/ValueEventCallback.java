// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that
// AnalyticsCollector's media-player role calls: only the members it uses.
package session;

import util.ListenerEvent;

/** An analytics event carrying a value, picked by kind. */
public final class ValueEventCallback implements ListenerEvent {
    public final int kind;

    public ValueEventCallback(int kind) {
        this.kind = kind;
    }
}
