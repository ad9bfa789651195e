// Stand-in for Guava internals bundled under a renamed package (package-private in Guava, so the Maven Central library cannot take their place): the members app/holder/TaggedHolder uses.
package h5;

public abstract class d0_2 {
    public abstract n0_2 i_4();
}
