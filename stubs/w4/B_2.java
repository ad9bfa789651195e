// Stand-in for ExoPlayer loader internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package w4;

public interface B_2 {
}
