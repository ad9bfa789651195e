package u3;

/**
 * Stand-in for a class of a bundled transport library (an event uploader, its names shortened by a shrinker), which no registry serves under these names; only the members that DispatchTask's second role calls.
 * Thrown when the uploader's store can't be reached.
 */
public class a_2 extends RuntimeException {
}
