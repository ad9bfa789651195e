// Stand-in for ExoPlayer manifest-parsing internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package j1;

import android.net.Uri;

import java.io.IOException;

import N0.j_2;

public interface s_2 {
    Object k(Uri uri, j_2 inputStream) throws IOException;
}
