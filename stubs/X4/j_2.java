// Stand-in for AndroidX AppCompat internals (renamed by the shrinker), which Maven Central does not serve: the members app/holder/TaggedHolder uses.
package X4;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class j_2 {
    public static Drawable b(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
