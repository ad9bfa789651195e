// Stand-in for Guava internals bundled under a renamed package (package-private in Guava, so the Maven Central library cannot take their place): the members app/holder/TaggedHolder uses.
package h5;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/** An immutable view of a set of keys; i_4 iterates them. */
public class d0_2 extends AbstractSet {
    private final Set keys;

    public d0_2(Set keys) {
        this.keys = keys;
    }

    public n0_2 i_4() {
        Iterator iterator = keys.iterator();
        return new G_2() {
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public Object next() {
                return iterator.next();
            }
        };
    }

    @Override
    public Iterator iterator() {
        return i_4();
    }

    @Override
    public int size() {
        return keys.size();
    }
}
