// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package service;

public class ServiceHolder {
    public Object value;
}
