// Stand-in for Firebase datatransport internals (renamed by the shrinker; not on Maven Central), which no registry serves under these names: the members app/events/StreamStep uses.
package guard;

/** A critical section run under the store's guard. */
public interface StoreCallback {
    Object execute();
}
