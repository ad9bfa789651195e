// Stand-in for Play services internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package gmsclient;

import android.os.Binder;

import tasks.TaskSource;

/** The binder the service answers a call on; the answer goes to the task's source. */
public final class TaskCallback extends Binder {
    public final int kind;
    public final TaskSource source;

    public TaskCallback(int kind, TaskSource source) {
        this.kind = kind;
        this.source = source;
    }
}
