// Stand-in for Guava internals bundled under a renamed package (package-private in Guava, so the Maven Central library cannot take their place): the members app/holder/TaggedHolder uses.
package g5;

public class d_2 {
    public static final d_2 a = new d_2();
}
