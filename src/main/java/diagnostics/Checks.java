package diagnostics;

/**
 * Argument checks.
 */
public final class Checks {
    /**
     * Throws IllegalArgumentException for a negative value.
     */
    public static void check(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("negative value: " + value);
        }
    }
}
