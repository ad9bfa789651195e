// Stand-in for the precondition helpers of the bundled libraries (not on Maven Central).
package util;

public final class Checks {

    private Checks() {
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /** Throws IllegalStateException when the condition is false. */
    public static void ensure(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
