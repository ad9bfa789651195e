// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/ActionAdapter uses.
package preview;

import cameracore.PendingSurface;

public interface PreviewHost {
    void onSurfaceRequested(PendingSurface request);
}
