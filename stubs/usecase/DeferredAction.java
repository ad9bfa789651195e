// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package usecase;

public class DeferredAction implements Runnable {
    public final Object node;
    public final Object output;
    public final int kind;

    public DeferredAction(Object node, Object output, int kind) {
        this.node = node;
        this.output = output;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
