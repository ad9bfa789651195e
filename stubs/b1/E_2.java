// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder uses.
package b1;

import h5.a0_2;

public final class E_2 {
    public static a0_2 g(F_2 request) {
        return null;
    }
}
