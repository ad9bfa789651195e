// Stand-in for AndroidX AppCompat internals (renamed by the shrinker), which Maven Central does not serve: the members app/holder/TaggedHolder uses.
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Styled attributes read from a context; b holds the TypedArray.
 */
public class k1_2 {
    public final Object b;

    public k1_2(TypedArray b) {
        this.b = b;
    }

    public static k1_2 n(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new k1_2(context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    public ColorStateList h(int index) {
        return ((TypedArray) b).getColorStateList(index);
    }

    public void p() {
        ((TypedArray) b).recycle();
    }
}
