// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package connection;

/** Flushes the controller's pending statistics. */
public class FlushTask implements Runnable {
    public final ConnectionController controller;
    public final int kind;

    public FlushTask(ConnectionController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        controller.flush();
    }
}
