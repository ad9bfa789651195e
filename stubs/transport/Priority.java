// Stand-in for Firebase datatransport internals (renamed by the shrinker; not on Maven Central), which no registry serves under these names: the members app/events/StreamStep uses.
package transport;

/** The priority of a transport's events. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
