// Stand-in for the Flutter permission plugin's internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package app.parcel;

import android.content.Context;

import java.util.ArrayList;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** The manifest permission names of a permission code that the app declares; null when none. */
    public static ArrayList<String> getManifestNames(Context context, int permission) {
        return null;
    }
}
