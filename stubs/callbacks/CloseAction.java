// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package callbacks;

import processing.SurfaceOutput;

public class CloseAction implements Runnable {
    public final Object target;
    public final int kind;

    public CloseAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (target instanceof SurfaceOutput) {
            ((SurfaceOutput) target).close();
        }
    }
}
