package registry;

/**
 * What a component needs: the target type, how many (type: 0 one, 1 optional, 2 the set of all
 * providers) and how it is injected (injectionType: 0 directly, otherwise later through a
 * provider).
 */
public final class DependencyEdge {
    public final Dependency target;
    public final int type;
    public final int injectionType;

    public DependencyEdge(Dependency target, int type, int injectionType) {
        this.target = target;
        this.type = type;
        this.injectionType = injectionType;
    }
}
