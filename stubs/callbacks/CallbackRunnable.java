// Stand-in for a bundled library's internals (renamed by the shrinker; its library is not identified), which no registry serves under these names: the members app/holder/PluginHandler uses.
package callbacks;

import events.PendingEvent;

public class CallbackRunnable implements Runnable {
    public final Object owner;
    public final PendingEvent event;
    public final int kind;

    public CallbackRunnable(Object owner, PendingEvent event, int kind) {
        this.owner = owner;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
