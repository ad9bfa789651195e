// Stand-in for Firebase datatransport internals (renamed by the shrinker; not on Maven Central), which no registry serves under these names: the members app/events/StreamStep uses.
package logevents;

/** How many events were dropped for a reason. */
public final class DropCount {
    public final long count;
    public final DropReason reason;

    public DropCount(long count, DropReason reason) {
        this.count = count;
        this.reason = reason;
    }
}
