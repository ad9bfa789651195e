// Stand-in for ExoPlayer RTSP internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package g4;

public class q_2 {
    public long m;
    public boolean n;
    public boolean o;
    public boolean p;

    public void q() {
    }
}
