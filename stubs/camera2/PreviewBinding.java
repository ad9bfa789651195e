// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/TaskRunnable uses.
package camera2;

import android.graphics.Rect;

public class PreviewBinding {
    public Rect cropRect;

    public Rect getCropRect() {
        return cropRect;
    }
}
