/*
 * Wraps a ScheduledTask as a Runnable that does nothing when run; toString reports the task, and
 * setOwnerThread exposes the protected setExclusiveOwnerThread.
 */
package app.parcel;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class ThreadOwnedTask extends AbstractOwnableSynchronizer implements Runnable {
    public final ScheduledTask task;



    public final String toString() {
        return task.toString();
    }

    public final void run() {
    }



    public ThreadOwnedTask(ScheduledTask task) {
        this.task = task;
    }

    public static void setOwnerThread(ThreadOwnedTask ownedTask, Thread thread) {
        ownedTask.setExclusiveOwnerThread(thread);
    }
}
