// Stand-in for AndroidX core view internals (renamed by the shrinker; AndroidX is not on Maven Central): the members app/holder/TaggedHolder and app/device/CompositeHandler use.
package o0;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import java.util.WeakHashMap;

public final class I_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private I_2() {
    }

    public static void h(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray values, int defStyleAttr) {
    }
}
