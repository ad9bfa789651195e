// Stand-in for ExoPlayer extractor internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package C3;

public interface t_2 {
}
