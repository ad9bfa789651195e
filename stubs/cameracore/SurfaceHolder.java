// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/TaskRunnable uses.
package cameracore;

import camera2.NoopCallback;
import options.CaptureOptions;

import java.util.ArrayList;
import java.util.List;

public class SurfaceHolder {
    public int templateType;
    public boolean repeating;
    public final List<CaptureOptions> options = new ArrayList<>();
    public final List<NoopCallback> callbacks = new ArrayList<>();

    public void addOptions(CaptureOptions captureOptions) {
        options.add(captureOptions);
    }

    public void addCallback(NoopCallback callback) {
        callbacks.add(callback);
    }

    public SurfaceHolder build() {
        return this;
    }
}
