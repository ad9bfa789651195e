package app.decode;

import app.checks.Assertions;

public abstract class ArrayFillKt {
    /**
     * Nulls the half-open range from fromIndex to toIndex; an empty or inverted range changes
     * nothing.
     */
    public static final void fillWithNull(int fromIndex, int toIndex, Object[] arrayToFill) {
        Assertions.checkNotNullParameter(arrayToFill, "<this>");
        for (; fromIndex < toIndex; fromIndex++) {
            arrayToFill[fromIndex] = null;
        }
    }
}
