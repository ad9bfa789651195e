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

    /**
     * The message for a position outside 0..size, e.g. "index (5) must not be greater than size (3)".
     */
    public static String outOfBoundsMessage(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
