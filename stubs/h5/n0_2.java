// Stand-in for Guava internals bundled under a renamed package (package-private in Guava, so the Maven Central library cannot take their place): the members app/holder/TaggedHolder uses.
package h5;

import java.util.Iterator;

public abstract class n0_2 implements Iterator {
}
