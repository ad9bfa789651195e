// Stand-in for ExoPlayer RTSP internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package g4;

import w4.E_2;

public class o_2 {
    public n_2 a;
    public E_2 b;
    public C3.w_2 c;
    public boolean d;

    public o_2(p_2 period, r_2 track, int trackId, Object factory) {
    }

    public void a() {
    }
}
