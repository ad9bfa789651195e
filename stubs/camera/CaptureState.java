// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep uses.
package camera;

/**
 * The states of a capture session, declared in the order whose ordinals app/events/StreamStep's open
 * switch reads: 0, 2 and 7 can't open a session, 3 opens one, the others cancel the open.
 */
public enum CaptureState {
    UNINITIALIZED,
    OPENING,
    INITIALIZED,
    GET_SURFACE,
    CLOSED,
    RELEASING,
    RELEASED,
    OPENED
}
