// Stand-in for Firebase datatransport internals (renamed by the shrinker; not on Maven Central), which no registry serves under these names: the members app/events/StreamStep uses.
package eventstore;

/** The event store's limits: its size on disk and the largest payload kept in one row. */
public final class StoreLimits {
    public static final StoreLimits DEFAULT = new StoreLimits(10 * 1024 * 1024L, 80 * 1024);

    public final long maxStorageBytes;
    public final int maxBlobBytes;

    public StoreLimits(long maxStorageBytes, int maxBlobBytes) {
        this.maxStorageBytes = maxStorageBytes;
        this.maxBlobBytes = maxBlobBytes;
    }
}
