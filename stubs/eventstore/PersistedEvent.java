// Stand-in for Firebase datatransport internals (renamed by the shrinker; not on Maven Central), which no registry serves under these names: the members app/events/StreamStep uses.
package eventstore;

import transport.EventRecord;
import transport.TransportContext;

/** A stored event with its row id and context. */
public final class PersistedEvent {
    public final long id;
    public final TransportContext context;
    public final EventRecord event;

    public PersistedEvent(long id, TransportContext context, EventRecord event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
