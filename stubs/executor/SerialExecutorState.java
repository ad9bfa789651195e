// Stand-in for the sequential executor CameraX builds over another executor (not on Maven
// Central): its queue and its worker's state.
package executor;

import tasks.DispatchRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutorState implements Executor {
    public final ArrayDeque queue = new ArrayDeque();
    public ExecutorState workerState = ExecutorState.IDLE;
    public long workerRunCount;

    /** Queues the task and drains the queue in order on the calling thread (the worker, tasks/DispatchRunnable kind 9). */
    @Override
    public void execute(Runnable command) {
        synchronized (queue) {
            queue.add(command);
        }
        new DispatchRunnable(this, 9).run();
    }
}
