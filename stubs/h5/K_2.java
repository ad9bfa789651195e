// Stand-in for Guava internals bundled under a renamed package (package-private in Guava, so the Maven Central library cannot take their place): the members app/holder/TaggedHolder uses.
package h5;

public class K_2 {
    public IllegalArgumentException a() {
        return new IllegalArgumentException("Multiple entries with same key");
    }
}
