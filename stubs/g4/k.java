// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder uses.
package g4;

import android.net.Uri;
import android.util.SparseArray;

import Q7.K_2;
import h5.a0_2;
import x3.T_2;

public class k {
    public String c;
    public final SparseArray f = new SparseArray();
    public Channel i;
    public Object j;
    public String k;
    public AuthInfo m;

    public static void b(k client, K_2 error) {
    }

    public static class AuthInfo {
        public String a(Object userInfo, Uri uri, int method) throws T_2 {
            return null;
        }
    }

    public static class Channel {
        public void b(a0_2 lines) {
        }
    }
}
