package registry;

import java.util.Set;

/**
 * A component: the types it provides, what it needs, and its type (0 a single value, otherwise a
 * member of a set).
 */
public final class Component {
    public final Set<Dependency> provides;
    public final Set<DependencyEdge> dependencies;
    public final int type;

    public Component(Set<Dependency> provides, Set<DependencyEdge> dependencies, int type) {
        this.provides = provides;
        this.dependencies = dependencies;
        this.type = type;
    }

    @Override
    public String toString() {
        return "Component<" + provides + ">";
    }
}
