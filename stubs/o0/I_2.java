// Stand-in for AndroidX AppCompat internals (renamed by the shrinker), which Maven Central does not serve: the members app/holder/TaggedHolder uses.
package o0;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public final class I_2 {
    public static void h(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray values, int defStyleAttr) {
    }
}
