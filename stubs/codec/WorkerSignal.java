// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/worker/WorkerHandler uses.
package codec;

/** A condition that the queueing thread opens for the thread waiting on it. */
public final class WorkerSignal {
    public boolean open;

    public synchronized void signal() {
        open = true;
        notifyAll();
    }
}
