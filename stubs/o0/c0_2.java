// Stand-in for AndroidX core view internals (renamed by the shrinker; AndroidX is not on Maven Central): the members app/device/CompositeHandler uses.
package o0;

import f0.b_2;

public class c0_2 {
    public b_2 i() {
        return b_2.a(0, 0, 0, 0);
    }
}
