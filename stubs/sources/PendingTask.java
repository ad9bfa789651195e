// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package sources;

public class PendingTask implements Runnable {
    public final Object listener;
    public final Object config;
    public final int kind;

    public PendingTask(Object listener, Object config, int kind) {
        this.listener = listener;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
