// Stand-in for AndroidX core view internals (renamed by the shrinker; AndroidX is not on Maven Central): the members app/device/CompositeHandler uses.
package o0;

import android.view.View;
import android.view.WindowInsets;

public final class B_2 {
    private B_2() {
    }

    /** The root window insets of the view, or null when it is not attached. */
    public static f0_2 a(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new f0_2(insets);
    }
}
