// Stand-in for Android's data transport (datatransport, not on Maven Central), renamed by the shrinker:
// the scheduler of events; keeps what it is given.
package scheduling;

import backend.BackendLookup;

import java.util.concurrent.Executor;

import store.EventStorage;

public class EventScheduler {

    public final Executor executor;

    public final BackendLookup backendLookup;

    public final WorkPlanner workScheduler;

    public final EventStorage eventStore;

    public EventScheduler(Executor executor, BackendLookup backendLookup, WorkPlanner workScheduler, EventStorage eventStore) {
        this.executor = executor;
        this.backendLookup = backendLookup;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
    }
}
