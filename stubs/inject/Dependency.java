// Stand-in for Firebase's dependency key (not on Maven Central): a component type.
package inject;

public final class Dependency {

    public final Class type;

    private Dependency(Class type) {
        this.type = type;
    }

    public static Dependency of(Class type) {
        return new Dependency(type);
    }
}
