// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that runnables/RunnableTask calls: only the members it uses.
package events;

import util.ListenerEvent;

/** An analytics event for the listeners, picked by kind. */
public final class EventAction implements ListenerEvent {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }
}
