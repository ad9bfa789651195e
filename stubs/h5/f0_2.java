// Stand-in for Guava internals bundled under a renamed package (package-private in Guava, so the Maven Central library cannot take their place): the members app/holder/TaggedHolder uses.
package h5;

public class f0_2 {
    public final int size;
    public final Object[] entries;

    public f0_2(int size, Object[] entries) {
        this.size = size;
        this.entries = entries;
    }

    public static f0_2 b(int size, Object[] entries, Object builder) {
        return new f0_2(size, entries);
    }
}
