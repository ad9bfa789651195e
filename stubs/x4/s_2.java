// Stand-in for ExoPlayer internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package x4;

public final class s_2 {
    private s_2() {
    }

    public static long B(long timeMs) {
        return 0;
    }
}
