// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder and app/device/CompositeHandler use.
package x4;

public final class s_2 {
    public static final byte[] f = new byte[0];

    private s_2() {
    }

    public static long B(long timeMs) {
        return 0;
    }
}
