/*
 * Looks up one attribute in the platform Animation_Activity style and returns its resource id, or
 * -1 when it is unset, recycling the TypedArray before returning.
 */
package app.parcel;

import android.content.Context;
import android.content.res.TypedArray;

public abstract class ResourceUtils {
    public static int resolveResourceId(Context context, int attr) {
        int[] styleableAttrs = {attr};
        TypedArray typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, styleableAttrs);
        int resourceId = typedArray.getResourceId(0, -1);
        typedArray.recycle();
        return resourceId;
    }
}
