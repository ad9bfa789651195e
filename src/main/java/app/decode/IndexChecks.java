package app.decode;

import app.util.AppHelpers;

public abstract class IndexChecks {
    /**
     * Throws when i exceeds i2; equality is allowed, so an end index equal to the size passes.
     */
    public static final void checkToIndex(int i, int i2) {
        if (i > i2) {
            String message = AppHelpers.concatWithInts("toIndex (", ") is greater than size (", ").", i, i2);
            throw new IndexOutOfBoundsException(message);
        }
    }
}
