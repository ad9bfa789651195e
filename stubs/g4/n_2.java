// Stand-in for ExoPlayer RTSP internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package g4;

public class n_2 {
    public r_2 a;
    public e_2 b;
}
