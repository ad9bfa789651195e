// Stand-in for AndroidX core view internals (renamed by the shrinker; AndroidX is not on Maven Central): the members app/device/CompositeHandler uses.
package o0;

import android.view.View;

public interface n_2 {
    f0_2 e(View view, f0_2 insets);
}
