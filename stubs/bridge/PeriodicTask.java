// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package bridge;

/** The task run at a fixed rate over the queued report entries. */
public class PeriodicTask implements Runnable {
    @Override
    public void run() {
    }
}
