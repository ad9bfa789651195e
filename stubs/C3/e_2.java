// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder uses.
package C3;

public interface e_2 {
    d_2 V(h_2 input, long targetTimestamp);

    void r();
}
