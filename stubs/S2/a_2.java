// Stand-in for Guava internals bundled under a renamed package (package-private in Guava, so the Maven Central library cannot take their place): the members app/holder/TaggedHolder uses.
package S2;

public class a_2 {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
