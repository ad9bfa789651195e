// Stand-in for Play-services internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper and app/task/TaskRunner use (Firebase's provider).
package inject;

public interface ValueSource<T> {
    T get();
}
