// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/ActionAdapter uses.
package functions;

public interface Mapper {
    Object apply(Object arg);
}
