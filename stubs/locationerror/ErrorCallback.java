// Stand-in for Play services location internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep uses.
package locationerror;

/** Told of a location error. */
public interface ErrorCallback {
    void onError(ErrorCode errorCode);
}
