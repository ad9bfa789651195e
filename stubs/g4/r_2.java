// Stand-in for ExoPlayer RTSP internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package g4;

import android.net.Uri;

public class r_2 {
    public Uri b;
}
