// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder uses.
package C3;

public class h_2 {
    public long c;
    public long d;

    public void u(byte[] target, int offset, int length, boolean allowEndOfInput) {
    }
}
