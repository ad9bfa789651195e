// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/task/TaskRunner uses.
package camera;

public class SurfaceHolder {
    public void release() {
    }
}
