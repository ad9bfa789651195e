// Stand-in for ExoPlayer loader internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package N3;

public class f_2 {
}
