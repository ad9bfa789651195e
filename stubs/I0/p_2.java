// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder uses.
package I0;

public class p_2 {
}
