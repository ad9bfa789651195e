// Stand-in for ExoPlayer manifest-parsing internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package e1;

public class c_2 {
}
