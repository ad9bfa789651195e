// Stand-in for Guava internals bundled under a renamed package (package-private in Guava, so the Maven Central library cannot take their place): the members app/holder/TaggedHolder uses.
package g5;

import S2.a_2;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class j_2 implements Iterator {
    public final a_2 strategy;
    public final Object splitter;
    public final CharSequence toSplit;

    public j_2(a_2 strategy, Object splitter, CharSequence toSplit) {
        this.strategy = strategy;
        this.splitter = splitter;
        this.toSplit = toSplit;
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
