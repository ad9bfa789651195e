// Stand-in for ML Kit barcode internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package app.parcel;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class ZoomController {
    public static final ZoomLog LOG = new ZoomLog();
    public final Object lock = new Object();
    public int state;
    public final AtomicBoolean closed = new AtomicBoolean();
    public Future autoZoomFuture;
    public float zoomRatio = 1.0f;
    public ZoomSettings settings;

    public long elapsedMillis() {
        return 0L;
    }

    public void setZoom(float ratio, ZoomChangeReason reason, Object listener) {
        this.zoomRatio = ratio;
    }
}
