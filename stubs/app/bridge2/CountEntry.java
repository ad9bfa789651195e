// Stand-in for push-SDK internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package app.bridge2;

import java.util.Objects;

public class CountEntry {
    public String name;
    public int count;

    /** Entries are equal by name. */
    @Override
    public boolean equals(Object other) {
        return other instanceof CountEntry && Objects.equals(name, ((CountEntry) other).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
