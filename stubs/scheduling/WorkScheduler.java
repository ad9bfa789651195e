// Stand-in for Firebase datatransport internals (renamed by the shrinker; not on Maven Central), which no registry serves under these names: the members app/events/StreamStep uses.
package scheduling;

import transport.TransportContext;

/** Schedules the upload of a context's events. */
public interface WorkScheduler {
    void schedule(TransportContext context, int attempt, boolean force);
}
