// Stand-in for Android's data transport (datatransport, not on Maven Central), renamed by the shrinker:
// schedules the upload of stored events (of a context, app/events/StreamStep).
package scheduling;

import transport.TransportContext;

public interface WorkPlanner {
    void schedule(TransportContext context, int attempt, boolean force);
}
