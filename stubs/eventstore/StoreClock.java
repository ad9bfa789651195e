// Stand-in for Firebase datatransport internals (renamed by the shrinker; not on Maven Central), which no registry serves under these names: the members app/events/StreamStep uses.
package eventstore;

/** The event store's clock. */
public interface StoreClock {
    long getTime();
}
