// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/TaskRunnable uses.
package camera2;

public class NoopCallback {
}
