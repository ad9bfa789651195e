// Stand-in for ExoPlayer loader internals (renamed by the shrinker), which no registry serves under these names: the members app/device/CompositeHandler uses.
package w4;

import N3.f_2;

public class E_2 {
    public static final f_2 d = new f_2();
    public static final f_2 e = new f_2();

    public void f(B_2 loadable, A_2 callback, int defaultMinRetryCount) {
    }
}
