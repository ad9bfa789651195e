// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/camera/TaskRunnable uses.
package camera2;

public class Retry implements Runnable {
    public final CameraController controller;
    public final long sequence;
    public final int kind;

    public Retry(CameraController controller, long sequence, int kind) {
        this.controller = controller;
        this.sequence = sequence;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
