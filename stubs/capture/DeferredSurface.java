// Stand-in for CameraX's deferrable surface (not on Maven Central): a surface of a size and
// format that is handed out later through a future.
package capture;

import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class DeferredSurface {

    public final Size size;

    public final int format;

    public DeferredSurface(Size size, int format) {
        this.size = size;
        this.format = format;
    }

    /** The future of the surface, done when the surface is ready. */
    public abstract ListenableFuture<Surface> provideSurface();
}
