// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep uses.
package camera;

/** A callback of a capture session's state. */
public abstract class SessionStepBase {
}
