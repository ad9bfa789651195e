// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder uses.
package x4;

public class r_2 {
    public long b(long timestamp) {
        return timestamp;
    }
}
