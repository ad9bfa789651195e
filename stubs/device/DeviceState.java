// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members runnables/RunnableTask uses.
package device;

/** The states of a camera. */
public enum DeviceState {
    PENDING_OPEN,
    OPENING_WITH_ERROR,
    OPENED
}
