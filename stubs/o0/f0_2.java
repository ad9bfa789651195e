// Stand-in for AndroidX core view internals (renamed by the shrinker; AndroidX is not on Maven Central): the members app/device/CompositeHandler uses.
package o0;

import android.view.View;
import android.view.WindowInsets;

public class f0_2 {
    public final c0_2 a = new c0_2();
    private final WindowInsets insets;

    public f0_2(WindowInsets insets) {
        this.insets = insets;
    }

    public WindowInsets b() {
        return insets;
    }

    public static f0_2 c(WindowInsets insets, View view) {
        return new f0_2(insets);
    }
}
