// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package geometry;

import android.graphics.Rect;
import android.util.Size;

public final class RectUtils {
    private RectUtils() {
    }

    public static Size sizeOf(Rect rect) {
        return new Size(rect.width(), rect.height());
    }
}
