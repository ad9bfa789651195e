// Stand-in for Play services tasks internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep uses.
package tasks;

/** Continues a successful task with its result. */
public interface ValueListener {
    PendingTask then(Object result);
}
