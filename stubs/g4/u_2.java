// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder uses.
package g4;

import h5.a0_2;

public final class u_2 {
    public static a0_2 f(v_2 request) {
        return null;
    }
}
