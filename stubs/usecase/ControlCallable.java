// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names:
// the resolver app/bridge's control updates hand to TaskCreator.
package usecase;

import config.ConfigCallback;
import config.SurfaceConfig;

public final class ControlCallable implements ConfigCallback {
    public final CameraController controller;
    public final int kind;

    public ControlCallable(CameraController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object apply(SurfaceConfig completer) {
        return null;
    }
}
