// Stand-in for AndroidX core view internals (renamed by the shrinker; AndroidX is not on Maven Central): the members app/device/CompositeHandler uses.
package o0;

import android.view.View;
import android.view.WindowInsets;

public final class y_2 {
    private y_2() {
    }

    /** The view's own handling of the insets. */
    public static WindowInsets b(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}
