// Stand-in for Guava internals bundled under a renamed package (package-private in Guava, so the Maven Central library cannot take their place): the members app/holder/TaggedHolder uses.
package h5;

public final class C_2 {
    /**
     * Grows by about half plus one; if still short, to the power of two at or above the need.
     */
    public static int e(int oldCapacity, int minCapacity) {
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
    }
}
