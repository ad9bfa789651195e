// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package camera;

import android.graphics.Rect;
import android.util.Size;

import java.util.Objects;

/** A resolution with its crop rectangle and rotation, compared by value. */
public final class ResolutionDetails {
    public final Size size;
    public final Rect cropRect;
    public final int rotation;

    public ResolutionDetails(Size size, Rect cropRect, int rotation) {
        this.size = size;
        this.cropRect = cropRect;
        this.rotation = rotation;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ResolutionDetails)) {
            return false;
        }
        ResolutionDetails that = (ResolutionDetails) other;
        return Objects.equals(size, that.size) && Objects.equals(cropRect, that.cropRect) && rotation == that.rotation;
    }

    @Override
    public int hashCode() {
        return Objects.hash(size, cropRect, rotation);
    }

    @Override
    public String toString() {
        return "ResolutionDetails{size=" + size + ", cropRect=" + cropRect + ", rotation=" + rotation + "}";
    }
}
