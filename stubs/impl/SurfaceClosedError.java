// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package impl;

public class SurfaceClosedError extends Exception {
    public final Object surface;

    public SurfaceClosedError(String message, Object surface) {
        super(message);
        this.surface = surface;
    }
}
