// Stand-in for AndroidX core view internals (renamed by the shrinker; AndroidX is not on Maven Central): the members app/device/CompositeHandler uses.
package o0;

import f0.b_2;

public class U_2 {
    private final f0_2 insets;
    public b_2 systemWindowInsets;

    public U_2(f0_2 insets) {
        this.insets = insets;
    }

    public void d(b_2 systemWindowInsets) {
        this.systemWindowInsets = systemWindowInsets;
    }

    public f0_2 b() {
        return insets;
    }
}
