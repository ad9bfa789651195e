// Stand-in for ML Kit internals (renamed by the shrinker), which no registry serves under these names: the members app/parcel/BarcodeDetector uses.
package app.modules;

import android.content.Context;

public final class ModuleVersions {
    public static int query(Context context, String moduleName, boolean local) {
        return 0;
    }
}
