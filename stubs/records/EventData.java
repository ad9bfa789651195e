// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/TaskRunnable uses.
package records;

public class EventData {
    public Record record;
    public int id;

    public Record getRecord() {
        return record;
    }

    public int getId() {
        return id;
    }
}
