// Stand-in for Guava internals bundled under a renamed package (package-private in Guava, so the Maven Central library cannot take their place): the members app/holder/TaggedHolder uses.
package h5;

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

    public Collection d(Object name) {
        return (Collection) d.get(name);
    }
}
