// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder uses.
package b1;

import android.net.Uri;
import android.util.SparseArray;

import I0.G_2;
import Q7.K_2;
import h5.a0_2;

public class o_2 {
    public String c;
    public final SparseArray f = new SparseArray();
    public Channel i;
    public Object j;
    public String k;
    public AuthInfo n;

    public static void a(o_2 client, K_2 error) {
    }

    public static class AuthInfo {
        public String b(Object userInfo, Uri uri, int method) throws G_2 {
            return null;
        }
    }

    public static class Channel {
        public void b(a0_2 lines) {
        }
    }
}
