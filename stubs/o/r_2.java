// Stand-in for AndroidX AppCompat internals (renamed by the shrinker), which Maven Central does not serve: the members app/holder/TaggedHolder uses.
package o;

import android.graphics.drawable.Drawable;

import U9.l_2;

public final class r_2 {
    public static void d(Drawable drawable, l_2 tint, int[] state) {
    }
}
