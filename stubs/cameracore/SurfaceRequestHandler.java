// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/ActionAdapter uses.
package cameracore;

public interface SurfaceRequestHandler {
    void dispatch(PendingSurface holder);
}
