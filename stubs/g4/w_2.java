// Stand-in for ExoPlayer RTSP internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler and app/task2/DispatchTask use.
package g4;

import x3.T_2;

public class w_2 {
    /** The range when a reply gives none. */
    public static final w_2 DEFAULT = new w_2();

    public long a;
    public long b;

    public static w_2 parse(String range) throws T_2 {
        return DEFAULT;
    }
}
