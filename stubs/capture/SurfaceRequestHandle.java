// Stand-in for CameraX's surface request (not on Maven Central): its resolution, and the surface
// given for it with the listener told when the surface is no longer used.
package capture;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public class SurfaceRequestHandle {

    public final Size resolution;

    public Surface surface;

    public Executor executor;

    public Object releaseListener;

    public SurfaceRequestHandle(Size resolution) {
        this.resolution = resolution;
    }

    public void provide(Surface surface, Executor executor, Object releaseListener) {
        this.surface = surface;
        this.executor = executor;
        this.releaseListener = releaseListener;
    }
}
