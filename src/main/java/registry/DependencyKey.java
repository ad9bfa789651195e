package registry;

import java.util.Objects;

/**
 * A provided type, kept apart for single providers (set false) and set providers (set true).
 */
public final class DependencyKey {
    public final Dependency dependency;
    public final boolean set;

    public DependencyKey(Dependency dependency, boolean set) {
        this.dependency = dependency;
        this.set = set;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DependencyKey && ((DependencyKey) o).dependency.equals(dependency)
                && ((DependencyKey) o).set == set;
    }

    @Override
    public int hashCode() {
        return Objects.hash(dependency, set);
    }
}
