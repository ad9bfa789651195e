// Stand-in for ML Kit barcode internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package app.parcel;

import android.util.Log;

/** The zoom controller's logger. */
public class ZoomLog {
    public void debug(String message) {
        Log.d("ZoomController", message);
    }
}
