// Stand-in for ExoPlayer RTSP internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package e4;

public class c_2 {
    public Object b;
}
