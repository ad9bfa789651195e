// Stand-in for a class of the media player (ExoPlayer, renamed; not on Maven Central): the event app/task/TaskRunner
// queues for the player's listeners.
package tasks;

import util.ListenerEvent;

/** A player event carrying a value, picked by kind. */
public final class CleanupStep implements ListenerEvent {
    public final Object value;
    public final int kind;

    public CleanupStep(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
