// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members app/worker/WorkerHandler uses.
package app.holder;

public final class JobHelper {
    public static volatile boolean running;

    private JobHelper() {
    }

    public static void setRunning(boolean value) {
        running = value;
    }
}
