// Stand-in for ExoPlayer RTSP internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package g4;

import w4.B_2;

public class e_2 implements B_2 {
    public r_2 b;
    public f_2 g;
    public long i;
    public long j;
}
