// Stand-in for the sequential executor CameraX builds over another executor (not on Maven
// Central): its queue and its worker's state; here the worker is the caller.
package executor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import tasks.DispatchRunnable;

public class SerialExecutorState implements Executor {
    public final ArrayDeque queue = new ArrayDeque();
    public ExecutorState workerState = ExecutorState.IDLE;
    public long workerRunCount;

    /** Queues the task; the queue is drained in order on the calling thread (DispatchRunnable kind 9). */
    @Override
    public void execute(Runnable command) {
        synchronized (queue) {
            queue.add(command);
        }
        new DispatchRunnable(this, 9).run();
    }
}
