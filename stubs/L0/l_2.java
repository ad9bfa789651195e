// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder uses.
package L0;

public final class l_2 {
    public static void f(boolean expression) {
        util.Assertions.checkState(expression);
    }

    public static Object h(Object reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }
}
