// Stand-in for Guava internals bundled under a renamed package (package-private in Guava, so the Maven Central library cannot take their place): the members app/holder/TaggedHolder and app/task2/DispatchTask use.
package h5;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Values by name: d maps each name to the collection of its values, in the order given; its key
 * set is a {@link d0_2}, as TaggedHolder's retry reads it.
 */
public class J_2 {
    public final Map d;

    public J_2(Map d) {
        this.d = new LinkedHashMap(d) {
            @Override
            public Set keySet() {
                return new d0_2(super.keySet());
            }
        };
    }

    /** The values of the name, oldest first; empty when there are none. */
    public ImmutableList d(Object name) {
        Collection values = (Collection) d.get(name);
        return values == null ? ImmutableList.of() : ImmutableList.copyOf(values);
    }
}
