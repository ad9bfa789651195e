// Stand-in for a sentinel of Guava's Throwables that the inlined rethrow code reads: the object
// only.
package common;

public final class ThrowableSupport {

    public static final Object ACCESS = new Object();

    private ThrowableSupport() {
    }
}
