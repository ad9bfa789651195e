// Stand-in for AndroidX AppCompat internals (renamed by the shrinker), which Maven Central does not serve: the members app/holder/TaggedHolder uses.
package o;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class o0_2 {
    public static void a(Drawable drawable) {
    }

    public static PorterDuff.Mode c(int value, PorterDuff.Mode defaultMode) {
        return defaultMode;
    }
}
