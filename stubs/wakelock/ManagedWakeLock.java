// Stand-in for Play-services internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package wakelock;

/** A reference-counted wake lock. */
public class ManagedWakeLock {
    public final Object lock = new Object();
    public String tag;
    public int refCount;

    public boolean isHeld() {
        return refCount > 0;
    }

    public void releasePending() {
    }

    public void releaseOnce() {
        if (refCount > 0) {
            refCount--;
        }
    }
}
