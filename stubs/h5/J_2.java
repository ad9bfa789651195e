// Stand-in for Guava internals bundled under a renamed package (package-private in Guava, so the Maven Central library cannot take their place): the members app/holder/TaggedHolder and app/task2/DispatchTask use.
package h5;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Map;

/**
 * Values by name: d maps each name to the collection of its values.
 */
public class J_2 {
    public final Map d;

    public J_2(Map d) {
        this.d = d;
    }

    /** The values of the name, oldest first; empty when there are none. */
    public ImmutableList d(Object name) {
        Collection values = (Collection) d.get(name);
        return values == null ? ImmutableList.of() : ImmutableList.copyOf(values);
    }
}
