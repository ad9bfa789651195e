// Stand-in for Firebase datatransport internals (renamed by the shrinker; not on Maven Central), which no registry serves under these names: the members app/events/StreamStep uses.
package scheduling;

/** The scheduler of events: the store they go to and the scheduler of their upload. */
public class EventScheduler {
    public Object eventStore;
    public WorkScheduler workScheduler;
}
