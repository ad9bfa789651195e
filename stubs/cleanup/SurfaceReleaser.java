// Stand-in for CameraX's release of a provided surface (not on Maven Central): releases the
// surface and its texture.
package cleanup;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceReleaser {

    public final Surface surface;

    public final SurfaceTexture texture;

    public final int kind;

    public SurfaceReleaser(Surface surface, SurfaceTexture texture, int kind) {
        this.surface = surface;
        this.texture = texture;
        this.kind = kind;
    }

    public void release() {
        surface.release();
        texture.release();
    }
}
