// Stand-in for Play services tasks internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep uses.
package tasks;

/** Told when a task fails. */
public interface TaskListener {
    void onFailure(Exception e);
}
