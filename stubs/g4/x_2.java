// Stand-in for ExoPlayer RTSP internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package g4;

import android.net.Uri;

public class x_2 {
    public long a;
    public int b;
    public Uri c;
}
