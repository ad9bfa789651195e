// Stand-in for Guava internals bundled under a renamed package (package-private in Guava, so the Maven Central library cannot take their place): the members app/holder/TaggedHolder uses.
package g5;

public class c_2 {
    public final char match;

    public c_2(char match) {
        this.match = match;
    }
}
