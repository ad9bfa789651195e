/*
 * Nulls array slots from fromIndex inclusive to toIndex exclusive; an empty or reversed range
 * leaves the array untouched.
 */
package app.decode;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArrayFillKt {
    public static final void fillWithNull(int fromIndex, int toIndex, Object[] arrayToFill) {
        Intrinsics.checkNotNullParameter(arrayToFill, "<this>");
        for (; fromIndex < toIndex; fromIndex++) {
            arrayToFill[fromIndex] = null;
        }
    }
}
