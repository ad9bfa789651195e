// Stand-in for ML Kit internals (renamed by the shrinker), which no registry serves under these names: the members app/parcel/BarcodeDetector uses.
package app.common;

import android.content.Context;

public final class AppInfoUtils {
    public static String describe(Context context) {
        return null;
    }
}
