package t3;

/**
 * Stand-in for a class of a bundled transport library (an event uploader, its names shortened by a shrinker), which no registry serves under these names; only the members that DispatchTask's second role calls.
 * The uploader's event store.
 */
public interface d_2 {
    /** Removes events that are past their time. */
    void cleanUp();
}
