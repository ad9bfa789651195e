// Stand-in for ExoPlayer RTSP internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package g4;

public class f_2 {
    public boolean h;
    public long i;
    public int j;
}
