// Stand-in for AndroidX appcompat and core internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package files;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class SharedFileProvider {
    private SharedFileProvider() {
    }

    /** A content URI of file under the provider's authority. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        return new Uri.Builder().scheme("content").authority(authority).encodedPath(file.getPath()).build();
    }
}
