// Stand-in for Firebase datatransport internals (renamed by the shrinker; not on Maven Central), which no registry serves under these names: the members app/events/StreamStep uses.
package transport;

import java.util.Map;

/** An event of a transport: its times, payload, code and metadata. */
public final class EventRecord {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final EventPayload payload;
    public final Integer code;
    public final Map metadata;

    public EventRecord(String transportName, long eventMillis, long uptimeMillis, EventPayload payload, Integer code, Map metadata) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.payload = payload;
        this.code = code;
        this.metadata = metadata;
    }
}
