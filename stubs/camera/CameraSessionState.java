// Stand-in for Play services' client settings (not on Maven Central): the type only; and, under the same
// name, Firebase datatransport's event builder (renamed by the shrinker): the members app/events/StreamStep uses.
package camera;

import transport.EventPayload;
import transport.EventRecord;

import java.util.Map;

public class CameraSessionState {
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public EventPayload payload;
    public Integer code;
    public Map metadata;

    /** The event of the values set so far. */
    public EventRecord build() {
        return new EventRecord(transportName, eventMillis, uptimeMillis, payload, code, metadata);
    }
}
