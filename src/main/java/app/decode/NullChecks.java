/*
 * Throws NullPointerException carrying the given message when the object is null.
 */
package app.decode;

public abstract class NullChecks {
    public static void requireNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }
}
