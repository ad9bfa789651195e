// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder uses.
package g4;

import android.net.Uri;

public class v_2 {
    public final Uri a;
    public final int b;
    public final l_2 c;
    public final String d;

    public v_2(Uri a, int b, l_2 c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
