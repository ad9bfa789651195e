// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central) that
// AnalyticsCollector's media-player role and app/task2/DispatchTask call: only the members they use.
package listener;

import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

import util.Clock;
import util.ListenerEvent;

/** The analytics listeners and the events queued for them. */
public final class ListenerSet {
    public final CopyOnWriteArraySet listeners;
    public final Clock clock;
    public final Looper looper;
    public final Object iterationFinished;
    /** The events queued, by event flag, until the listeners are told. */
    public final java.util.List<Object[]> queued = new java.util.ArrayList<>();

    public ListenerSet(Looper looper, Clock clock, Object iterationFinished) {
        this(new CopyOnWriteArraySet(), looper, clock, iterationFinished);
    }

    public ListenerSet(CopyOnWriteArraySet listeners, Looper looper, Clock clock, Object iterationFinished) {
        this.listeners = listeners;
        this.looper = looper;
        this.clock = clock;
        this.iterationFinished = iterationFinished;
    }

    public void queueEvent(int eventFlag, ListenerEvent event) {
        queued.add(new Object[] {eventFlag, event});
    }

    /** Queues the event for the listeners. */
    public void sendEvent(int eventFlag, ListenerEvent event) {
        queueEvent(eventFlag, event);
    }

    /** Drops the listeners; no event reaches them after this. */
    public void release() {
        listeners.clear();
    }

    /** Sends the event to the listeners: here it is queued for them (app/bridge/ControlUpdateTask). */
    public void sendMessage(int eventFlag, ListenerEvent event) {
        queueEvent(eventFlag, event);
    }
}
