// Stand-in for Play services internals (renamed by the shrinker), which no registry serves under these names: the members taskrunner/DeferredTask uses.
package tasks;

/** Runs the work that waits on a connection once it is connected. */
public class ConnectTask implements Runnable {
    public final ServiceConnectionHolder holder;
    public final int kind;

    public ConnectTask(ServiceConnectionHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
