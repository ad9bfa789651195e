// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/ActionAdapter uses.
package cameracore;

public final class CameraTask implements Runnable {
    public final Object target;
    public final Object arg;
    public final int kind;

    public CameraTask(Object target, Object arg, int kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
