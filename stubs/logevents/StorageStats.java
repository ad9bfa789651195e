// Stand-in for Firebase datatransport internals (renamed by the shrinker; not on Maven Central), which no registry serves under these names: the members app/events/StreamStep uses.
package logevents;

/** The store-wide metrics. */
public final class StorageStats {
    public final StorageMetrics storage;

    public StorageStats(StorageMetrics storage) {
        this.storage = storage;
    }
}
