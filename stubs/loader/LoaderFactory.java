// Stand-in for Play-services internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package loader;

public interface LoaderFactory {
    Loader build();
}
