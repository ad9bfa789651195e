// Stand-in for the precondition helpers of the bundled libraries (not on Maven Central).
package util;

public final class Checks {

    private Checks() {
    }

    /** Throws IllegalStateException when the condition is false. */
    public static void ensure(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
