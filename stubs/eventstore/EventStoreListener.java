// Stand-in for Firebase datatransport internals (renamed by the shrinker; not on Maven Central), which no registry serves under these names: the members app/events/StreamStep uses.
package eventstore;

/** A step the event store runs on its database or on a cursor. */
public interface EventStoreListener {
    Object applySwitch(Object input);
}
