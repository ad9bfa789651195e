// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/TaskRunnable uses.
package events;

public class EventPayload {
    public Entry entry;
    public int id;

    public Entry getEntry() {
        return entry;
    }

    public int getId() {
        return id;
    }
}
