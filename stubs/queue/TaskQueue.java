// Stand-in for ML Kit's task queue (not on Maven Central): runs submitted work one task at a
// time, in order, each on the executor given with it.
package queue;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class TaskQueue {

    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();

    private boolean running;

    public void submit(Runnable task, Executor executor) {
        synchronized (pending) {
            pending.add(() -> executor.execute(() -> {
                try {
                    task.run();
                } finally {
                    next();
                }
            }));
            if (running) {
                return;
            }
            running = true;
        }
        next();
    }

    private void next() {
        Runnable task;
        synchronized (pending) {
            task = pending.poll();
            if (task == null) {
                running = false;
                return;
            }
        }
        task.run();
    }
}
